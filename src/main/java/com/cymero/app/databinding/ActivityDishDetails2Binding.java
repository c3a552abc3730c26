/*
 * Binds the dish details layout to 26 typed child views under a RelativeLayout root: text views,
 * two image views, nested linear and relative layouts, and a BannerViewPager. Callers either
 * inflate the layout through inflate or pass an already inflated root to bind. bind looks up each
 * child in the order the fields are declared and builds the instance only after all of them are
 * found, so a returned binding never holds a null field. The first child that cannot be found in
 * that order stops binding with a NullPointerException naming its resource ID.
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

public final class ActivityDishDetails2Binding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot; bind assigns the exact view it received, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final TextView addDishView;

  @NonNull
  public final LinearLayout backView;

  /**
   * Typed as the BannerViewPager from the zhpan bannerview library, so the layout must use that
   * class under this ID or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final RelativeLayout bottomView;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView dishesNumber;

  @NonNull
  public final TextView dw;

  @NonNull
  public final TextView dw2;

  @NonNull
  public final TextView fname;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final RelativeLayout moreSpecs;

  @NonNull
  public final TextView name;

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
  public final TextView totalPrice;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final TextView vipPrice;

  @NonNull
  public final TextView yhjg;

  /**
   * Private, so bind is the only source of instances; all 26 child views arrive already
   * null-checked, which keeps every NonNull annotation true.
   */
  private ActivityDishDetails2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView addBtn,
      @NonNull TextView addDishView, @NonNull LinearLayout backView,
      @NonNull BannerViewPager bannerView, @NonNull RelativeLayout bottomView,
      @NonNull ImageView delBtn, @NonNull TextView description, @NonNull TextView dishesNumber,
      @NonNull TextView dw, @NonNull TextView dw2, @NonNull TextView fname,
      @NonNull RelativeLayout homeTitle, @NonNull RelativeLayout moreSpecs, @NonNull TextView name,
      @NonNull TextView orderSubmitBtn, @NonNull TextView price, @NonNull TextView sales,
      @NonNull LinearLayout singleSpecs, @NonNull TextView specNum, @NonNull TextView specsView,
      @NonNull RelativeLayout topView, @NonNull TextView totalPrice, @NonNull LinearLayout view2,
      @NonNull LinearLayout view3, @NonNull TextView vipPrice, @NonNull TextView yhjg) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addDishView = addDishView;
    this.backView = backView;
    this.bannerView = bannerView;
    this.bottomView = bottomView;
    this.delBtn = delBtn;
    this.description = description;
    this.dishesNumber = dishesNumber;
    this.dw = dw;
    this.dw2 = dw2;
    this.fname = fname;
    this.homeTitle = homeTitle;
    this.moreSpecs = moreSpecs;
    this.name = name;
    this.orderSubmitBtn = orderSubmitBtn;
    this.price = price;
    this.sales = sales;
    this.singleSpecs = singleSpecs;
    this.specNum = specNum;
    this.specsView = specsView;
    this.topView = topView;
    this.totalPrice = totalPrice;
    this.view2 = view2;
    this.view3 = view3;
    this.vipPrice = vipPrice;
    this.yhjg = yhjg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The return type is narrowed to RelativeLayout, so callers can use layout-specific methods on
    // the root without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityDishDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the returned root is detached and its layout params
    // are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDishDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when asked to attach, because attaching through LayoutInflater
    // would return the parent rather than the layout root that bind expects; passing the parent
    // still lets the root's layout params be built for it.
    View root = inflater.inflate(R.layout.activity_dish_details2, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDishDetails2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Which ID gets reported depends on this order. If both dw and price are absent, id still
      // holds R.id.dw when the first break fires, so the message names dw alone.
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

      id = R.id.bannerView;
      // The local's declared type fixes what findChildViewById returns, so a view of another class
      // under this ID throws ClassCastException here instead of reaching the missing-ID report.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // Nested RelativeLayouts such as this one are searched for below rootView like any other
      // child; the root itself is never matched by these lookups.
      id = R.id.bottomView;
      RelativeLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.delBtn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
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

      // dw and dw2 are separate IDs with separate checks, so either one missing stops the bind on
      // its own.
      id = R.id.dw2;
      TextView dw2 = ViewBindings.findChildViewById(rootView, id);
      if (dw2 == null) {
        break missingId;
      }

      id = R.id.fname;
      TextView fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      RelativeLayout homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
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

      // This is the last lookup; once it passes, every local is non-null and control falls through
      // to the constructor call.
      id = R.id.yhjg;
      TextView yhjg = ViewBindings.findChildViewById(rootView, id);
      if (yhjg == null) {
        break missingId;
      }

      // Reached only when none of the 26 lookups broke out. The RelativeLayout cast is the final
      // check and throws ClassCastException for any other root class, even though all the children
      // were found.
      return new ActivityDishDetails2Binding((RelativeLayout) rootView, addBtn, addDishView,
          backView, bannerView, bottomView, delBtn, description, dishesNumber, dw, dw2, fname,
          homeTitle, moreSpecs, name, orderSubmitBtn, price, sales, singleSpecs, specNum, specsView,
          topView, totalPrice, view2, view3, vipPrice, yhjg);
    }
    // id still holds the ID of the lookup that failed. getResourceName turns it into a
    // package:id/name string and would itself throw Resources.NotFoundException if the root's
    // resources had no entry for it.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking yhjg produces "Missing required view with ID: " followed by
    // its package:id/yhjg name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
