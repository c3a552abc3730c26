/*
 * Gives typed, final references to the views of the dish details layout, so a screen can set texts
 * and listeners without its own id lookups. Either inflate overload builds the tree from
 * R.layout.activity_dish_details and passes its root to bind, which can also be called directly on
 * a tree that already exists. bind looks each required id up in a fixed order and either returns a
 * binding holding all of them or throws at the first one it cannot find, so a caller never gets a
 * partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * The constructor is private, so an instance can only come from bind, and only after every
 * required view was found.
 */
public final class ActivityDishDetailsBinding implements ViewBinding {
  /**
   * bind casts the root it was given to RelativeLayout and stores it here, so getRoot returns that
   * same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the descendant found under the matching R.id constant; all are final
   * and non-null, so they can be used without null checks for the life of the binding.
   */
  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final TextView addDishView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final TextView deliveryFee;

  @NonNull
  public final TextView deliveryStartFee;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView dishesNumber;

  @NonNull
  public final TextView dw;

  @NonNull
  public final TextView fname;

  @NonNull
  public final RelativeLayout gwcView;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final TextView minOrderPrice;

  @NonNull
  public final RelativeLayout moreSpecs;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout noWmView;

  @NonNull
  public final TextView orderSubmitBtn;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView sales;

  @NonNull
  public final LinearLayout singleSpecs;

  @NonNull
  public final TextView specNum;

  @NonNull
  public final TextView specsView;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView totalNum;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final TextView vipPrice;

  /**
   * Stores the views it is handed and checks nothing itself, so adding a view means adding both a
   * lookup in bind and a parameter here.
   */
  private ActivityDishDetailsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addBtn,
      @NonNull TextView addDishView, @NonNull LinearLayout backView,
      @NonNull BannerViewPager bannerView, @NonNull ImageView delBtn,
      @NonNull TextView deliveryFee, @NonNull TextView deliveryStartFee,
      @NonNull TextView description, @NonNull TextView dishesNumber, @NonNull TextView dw,
      @NonNull TextView fname, @NonNull RelativeLayout gwcView,
      @NonNull RelativeLayout homeTitle, @NonNull TextView minOrderPrice,
      @NonNull RelativeLayout moreSpecs, @NonNull TextView name,
      @NonNull LinearLayout noWmView, @NonNull TextView orderSubmitBtn, @NonNull TextView price,
      @NonNull TextView sales, @NonNull LinearLayout singleSpecs, @NonNull TextView specNum,
      @NonNull TextView specsView, @NonNull RelativeLayout topView, @NonNull TextView totalNum,
      @NonNull TextView totalPrice, @NonNull LinearLayout view2, @NonNull LinearLayout view3,
      @NonNull TextView vipPrice) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addDishView = addDishView;
    this.backView = backView;
    this.bannerView = bannerView;
    this.delBtn = delBtn;
    this.deliveryFee = deliveryFee;
    this.deliveryStartFee = deliveryStartFee;
    this.description = description;
    this.dishesNumber = dishesNumber;
    this.dw = dw;
    this.fname = fname;
    this.gwcView = gwcView;
    this.homeTitle = homeTitle;
    this.minOrderPrice = minOrderPrice;
    this.moreSpecs = moreSpecs;
    this.name = name;
    this.noWmView = noWmView;
    this.orderSubmitBtn = orderSubmitBtn;
    this.price = price;
    this.sales = sales;
    this.singleSpecs = singleSpecs;
    this.specNum = specNum;
    this.specsView = specsView;
    this.topView = topView;
    this.totalNum = totalNum;
    this.totalPrice = totalPrice;
    this.view2 = view2;
    this.view3 = view3;
    this.vipPrice = vipPrice;
  }

  /**
   * Narrows the ViewBinding interface's getRoot return type to RelativeLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and its layout params are
   * not derived from any container.
   */
  @NonNull
  public static ActivityDishDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDishDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from the
    // parent's type; false keeps the inflater from attaching it, because attaching is done by hand
    // on the next line.
    View root = inflater.inflate(R.layout.activity_dish_details, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException; with false a null parent is fine.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws, the new root is already inside the parent.
    return bind(root);
  }

  /**
   * Works on any existing tree: it searches below rootView for each required id and fails rather
   * than returning null. The root must be a RelativeLayout, but the cast runs only after every
   * lookup succeeds, so a missing view is reported before a wrong root type would raise
   * ClassCastException.
   */
  @NonNull
  public static ActivityDishDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label marks a plain block, not a loop, and break missingId leaves it. Labels have their
    // own namespace, so the local String after the block can share the name.
    missingId: {
      // id is set before each lookup and left as is on a break, so after the block it holds the
      // first id not found. For example, if addBtn and addDishView are found but backView is not,
      // id equals R.id.backView and no later lookup runs.
      id = R.id.addBtn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addDishView;
      TextView addDishView = ViewBindings.findChildViewById(rootView, id);
      if (addDishView == null) {
        break missingId;
      }

      id = R.id.backView;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // The lookup's result is assigned to BannerViewPager without a written cast, so a view of
      // another class under this id fails here with ClassCastException instead of being reported
      // as missing.
      id = R.id.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.delBtn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.deliveryFee;
      TextView deliveryFee = ViewBindings.findChildViewById(rootView, id);
      if (deliveryFee == null) {
        break missingId;
      }

      id = R.id.deliveryStartFee;
      TextView deliveryStartFee = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStartFee == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dishesNumber;
      TextView dishesNumber = ViewBindings.findChildViewById(rootView, id);
      if (dishesNumber == null) {
        break missingId;
      }

      id = R.id.dw;
      TextView dw = ViewBindings.findChildViewById(rootView, id);
      if (dw == null) {
        break missingId;
      }

      id = R.id.fname;
      TextView fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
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

      id = R.id.minOrderPrice;
      TextView minOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (minOrderPrice == null) {
        break missingId;
      }

      id = R.id.moreSpecs;
      RelativeLayout moreSpecs = ViewBindings.findChildViewById(rootView, id);
      if (moreSpecs == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.noWmView;
      LinearLayout noWmView = ViewBindings.findChildViewById(rootView, id);
      if (noWmView == null) {
        break missingId;
      }

      id = R.id.orderSubmitBtn;
      TextView orderSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderSubmitBtn == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sales;
      TextView sales = ViewBindings.findChildViewById(rootView, id);
      if (sales == null) {
        break missingId;
      }

      id = R.id.singleSpecs;
      LinearLayout singleSpecs = ViewBindings.findChildViewById(rootView, id);
      if (singleSpecs == null) {
        break missingId;
      }

      id = R.id.specNum;
      TextView specNum = ViewBindings.findChildViewById(rootView, id);
      if (specNum == null) {
        break missingId;
      }

      id = R.id.specsView;
      TextView specsView = ViewBindings.findChildViewById(rootView, id);
      if (specsView == null) {
        break missingId;
      }

      id = R.id.topView;
      RelativeLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.totalNum;
      TextView totalNum = ViewBindings.findChildViewById(rootView, id);
      if (totalNum == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.vipPrice;
      TextView vipPrice = ViewBindings.findChildViewById(rootView, id);
      if (vipPrice == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many parameters are
      // TextViews, so swapping two still compiles but puts the views in the wrong fields.
      return new ActivityDishDetailsBinding((RelativeLayout) rootView, addBtn, addDishView,
          backView, bannerView, delBtn, deliveryFee, deliveryStartFee, description, dishesNumber,
          dw, fname, gwcView, homeTitle, minOrderPrice, moreSpecs, name, noWmView, orderSubmitBtn,
          price, sales, singleSpecs, specNum, specsView, topView, totalNum, totalPrice, view2,
          view3, vipPrice);
    }
    // This is reached only after a lookup returned null. It turns the integer id into a readable
    // name such as "com.cymero.app:id/addBtn" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signalling failure with an exception instead of a null result is what lets every field be
    // declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
