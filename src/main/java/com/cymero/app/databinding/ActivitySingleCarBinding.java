/*
 * Binds the activity_single_car layout: a RelativeLayout root with seventeen required children,
 * among them a RecyclerView, a SwipeRefreshLayout, two ImageViews, eight TextViews and several
 * containers. Both inflate overloads create the tree and pass it to bind. bind resolves every id
 * in alphabetical field order and builds the binding only when all of them are present. Because
 * the instance keeps direct references, callers can reach views such as totalPrice or recycleView
 * without more id lookups.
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

public final class ActivitySingleCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView allChecked;

  @NonNull
  public final LinearLayout backView;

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

  /**
   * Declared as the AndroidX RecyclerView, so the layout must use
   * androidx.recyclerview.widget.RecyclerView or a subclass. Any other class throws
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * Likewise tied to the AndroidX SwipeRefreshLayout class.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView totalPrice;

  /**
   * Eighteen parameters, root first and then the children in alphabetical order. This matches the
   * order of the lookups in bind and of the argument list at its end, so adding a view means
   * changing all three together.
   */
  private ActivitySingleCarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView allChecked,
      @NonNull LinearLayout backView, @NonNull TextView description2, @NonNull TextView dishLimit,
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
    return rootView;
  }

  @NonNull
  public static ActivitySingleCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps one code path for both
    // cases; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_single_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySingleCarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // With seventeen checks in a row, a layout missing several views reports only the earliest one
    // in this order. For example, if p2 and totalPrice are both missing, the error names p2, and
    // totalPrice is reported only after p2 is restored.
    missingId: {
      id = R.id.allChecked;
      ImageView allChecked = ViewBindings.findChildViewById(rootView, id);
      if (allChecked == null) {
        break missingId;
      }

      id = R.id.backView;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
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

      // The id is spelled recycleView, the same as the field; any other lookup of this list must
      // use this exact id.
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

      // The root cast requires a RelativeLayout as the top element; by this point all seventeen
      // child references are non-null.
      return new ActivitySingleCarBinding((RelativeLayout) rootView, allChecked, backView,
          description2, dishLimit, editBtn, editTypeView, emptyView, gwcView, homeTitle,
          orderDelBtn, orderSubmitBtn, p1, p2, p3, recycleView, swipeRefreshLayout, totalPrice);
    }
    // The resource name is looked up only on the failure path, so a successful bind costs just one
    // findChildViewById per view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
