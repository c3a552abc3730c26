/*
 * Inflates the fragment_goods layout, or takes a root already inflated from it, finds seventeen
 * required child views by id, and keeps them as final public fields beside the RelativeLayout
 * root. Both inflate overloads end in bind, so every lookup and the missing-view error live in one
 * method. bind either returns an instance with every field set or throws. No partly filled binding
 * can exist, and callers read views straight from the fields.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class FragmentGoodsBinding implements ViewBinding {
  /**
   * The exact view passed to bind, narrowed to RelativeLayout; it is private, so getRoot() is the
   * only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is written once, in the constructor, with a view that bind has already
   * checked is non-null, so reading one never needs a null test.
   */
  @NonNull
  public final ImageView allChecked;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView description2;

  @NonNull
  public final TextView dishLimit;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final LinearLayout editTypeView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RelativeLayout gwcView;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final TextView orderDelBtn;

  @NonNull
  public final TextView orderSubmitBtn;

  @NonNull
  public final TextView p1;

  @NonNull
  public final TextView p2;

  @NonNull
  public final LinearLayout p3;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView totalPrice;

  /**
   * Private so that bind is its only caller; it stores its arguments and checks nothing itself,
   * relying on bind's checks.
   */
  private FragmentGoodsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView allChecked,
      @NonNull ImageView backView, @NonNull TextView description2, @NonNull TextView dishLimit,
      @NonNull TextView editBtn, @NonNull LinearLayout editTypeView, @NonNull ImageView emptyView,
      @NonNull RelativeLayout gwcView, @NonNull RelativeLayout homeTitle,
      @NonNull TextView orderDelBtn, @NonNull TextView orderSubmitBtn, @NonNull TextView p1,
      @NonNull TextView p2, @NonNull LinearLayout p3, @NonNull RecyclerView recycleView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.allChecked = allChecked;
    this.backView = backView;
    this.description2 = description2;
    this.dishLimit = dishLimit;
    this.editBtn = editBtn;
    this.editTypeView = editTypeView;
    this.emptyView = emptyView;
    this.gwcView = gwcView;
    this.homeTitle = homeTitle;
    this.orderDelBtn = orderDelBtn;
    this.orderSubmitBtn = orderSubmitBtn;
    this.p1 = p1;
    this.p2 = p2;
    this.p3 = p3;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view given to bind; after inflate this is the inflated layout root, not the
    // parent.
    return rootView;
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build LayoutParams from the root's layout_ attributes,
    // so the root takes whatever params its later container supplies.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed because attaching through the inflater would make it return parent
    // instead of the layout root; parent is still passed so the root's LayoutParams are built for
    // that container.
    View root = inflater.inflate(R.layout.fragment_goods, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since it is dereferenced here; the add
      // happens before bind, so a bind failure still leaves the root added.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry all seventeen ids, but the root itself must be a
   * RelativeLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentGoodsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that failed;
      // lookups run in field order, so if both p1 and totalPrice are missing, only p1 is reported.
      id = R.id.allChecked;
      ImageView allChecked = ViewBindings.findChildViewById(rootView, id);
      if (allChecked == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.description2;
      TextView description2 = ViewBindings.findChildViewById(rootView, id);
      if (description2 == null) {
        break missingId;
      }

      id = R.id.dishLimit;
      TextView dishLimit = ViewBindings.findChildViewById(rootView, id);
      if (dishLimit == null) {
        break missingId;
      }

      id = R.id.editBtn;
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.editTypeView;
      LinearLayout editTypeView = ViewBindings.findChildViewById(rootView, id);
      if (editTypeView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.gwcView;
      RelativeLayout gwcView = ViewBindings.findChildViewById(rootView, id);
      if (gwcView == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      RelativeLayout homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.orderDelBtn;
      TextView orderDelBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderDelBtn == null) {
        break missingId;
      }

      id = R.id.orderSubmitBtn;
      TextView orderSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderSubmitBtn == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView p1 = ViewBindings.findChildViewById(rootView, id);
      if (p1 == null) {
        break missingId;
      }

      id = R.id.p2;
      TextView p2 = ViewBindings.findChildViewById(rootView, id);
      if (p2 == null) {
        break missingId;
      }

      id = R.id.p3;
      LinearLayout p3 = ViewBindings.findChildViewById(rootView, id);
      if (p3 == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the root's type is not checked
      // earlier, so a root of another type passes every lookup and throws ClassCastException here.
      return new FragmentGoodsBinding((RelativeLayout) rootView, allChecked, backView, description2,
          dishLimit, editBtn, editTypeView, emptyView, gwcView, homeTitle, orderDelBtn,
          orderSubmitBtn, p1, p2, p3, recycleView, swipeRefreshLayout, totalPrice);
    }
    // The failing id becomes its full resource name in package:id/entry form, so a layout without
    // emptyView gives a message ending in id/emptyView.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null is what lets bind and both inflate overloads keep
    // @NonNull return types.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
