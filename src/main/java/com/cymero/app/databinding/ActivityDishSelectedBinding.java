/*
 * Binds the views of the activity_dish_selected layout to typed final fields, so callers reach
 * them without repeated lookups. Either inflate overload inflates the layout and passes the root
 * to bind, or a caller runs bind on a view tree it already has. bind looks up eighteen child ids
 * in a fixed order and throws a NullPointerException naming the first one it does not find.
 * Otherwise it casts the root to RelativeLayout and hands everything to the private constructor,
 * so an instance exists only when each required view was found.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cymero.app.R;

public final class ActivityDishSelectedBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView deliveryFee;

  @NonNull
  public final TextView deliveryStartFee;

  @NonNull
  public final CardView descView;

  @NonNull
  public final RelativeLayout gwcView;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView minOrderPrice;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout noWmView;

  @NonNull
  public final TextView orderSubmitBtn;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final RelativeLayout topView;

  @NonNull
  public final TextView totalNum;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private so that bind is the only way in; it stores the references as given and checks nothing,
   * because bind has already rejected any null lookup.
   */
  private ActivityDishSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backView, @NonNull ImageView cover, @NonNull TextView deliveryFee,
      @NonNull TextView deliveryStartFee, @NonNull CardView descView,
      @NonNull RelativeLayout gwcView, @NonNull RelativeLayout homeTitle, @NonNull ImageView logo,
      @NonNull TextView minOrderPrice, @NonNull TextView name, @NonNull LinearLayout noWmView,
      @NonNull TextView orderSubmitBtn, @NonNull ImageView searchBtn, @NonNull TabLayout tabLayout,
      @NonNull RelativeLayout topView, @NonNull TextView totalNum, @NonNull TextView totalPrice,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.cover = cover;
    this.deliveryFee = deliveryFee;
    this.deliveryStartFee = deliveryStartFee;
    this.descView = descView;
    this.gwcView = gwcView;
    this.homeTitle = homeTitle;
    this.logo = logo;
    this.minOrderPrice = minOrderPrice;
    this.name = name;
    this.noWmView = noWmView;
    this.orderSubmitBtn = orderSubmitBtn;
    this.searchBtn = searchBtn;
    this.tabLayout = tabLayout;
    this.topView = topView;
    this.totalNum = totalNum;
    this.totalPrice = totalPrice;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with no container, the inflater builds no layout
   * parameters from the root's layout_ attributes.
   */
  @NonNull
  public static ActivityDishSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or addView below throws a
   * NullPointerException after inflation has already run.
   */
  @NonNull
  public static ActivityDishSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters are built for it, but attaching is always false
    // here, because attaching through the inflater makes it return the parent rather than the
    // inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_dish_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a RelativeLayout, or the cast at the end throws ClassCastException.
   * Each lookup is checked against the type of its local, so an id on a view of another class also
   * fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityDishSelectedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the failing id; if backView is
      // found but cover is not, id stays R.id.cover and no later id is checked.
      id = R.id.backView;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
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

      id = R.id.descView;
      CardView descView = ViewBindings.findChildViewById(rootView, id);
      if (descView == null) {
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

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.minOrderPrice;
      TextView minOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (minOrderPrice == null) {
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

      id = R.id.searchBtn;
      ImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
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

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; the root cast comes last, so a missing
      // child is reported before a wrong root type.
      return new ActivityDishSelectedBinding((RelativeLayout) rootView, backView, cover,
          deliveryFee, deliveryStartFee, descView, gwcView, homeTitle, logo, minOrderPrice, name,
          noWmView, orderSubmitBtn, searchBtn, tabLayout, topView, totalNum, totalPrice, viewPager);
    }
    // getResourceName returns the package:type/entry form, so a missing cover yields a message
    // ending in id/cover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
