/*
 * Holds typed final references to the views of the activity_dish_selected2 layout: an AppBarLayout
 * with a CollapsingToolbarLayout and Toolbar, a TabLayout and a ViewPager2, along with name, price
 * and total views. inflate builds the tree and passes its root to bind. bind looks up every
 * required id in a fixed order and returns a complete binding with the root cast to
 * RelativeLayout, or throws naming the first missing id. Nothing is changed after construction.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cymero.app.R;

public final class ActivityDishSelected2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the Material AppBarLayout found under R.id.app_bar; the resource id uses underscores
   * while the field is camel case.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView description;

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
  public final TextView orderSubmitBtn;

  @NonNull
  public final ImageView searchBtn;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is the AndroidX appcompat Toolbar, not android.widget.Toolbar, so a framework Toolbar
   * under this id would fail the assignment in bind with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  @NonNull
  public final TextView totalNum;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * The argument order in bind's final call must match this list exactly. Several ImageView,
   * TextView and RelativeLayout parameters sit side by side, so a swap compiles but puts views in
   * the wrong fields.
   */
  private ActivityDishSelected2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ImageView backView, @NonNull ImageView cover,
      @NonNull TextView description, @NonNull RelativeLayout gwcView,
      @NonNull RelativeLayout homeTitle, @NonNull ImageView logo, @NonNull TextView minOrderPrice,
      @NonNull TextView name, @NonNull TextView orderSubmitBtn, @NonNull ImageView searchBtn,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView totalNum,
      @NonNull TextView totalPrice, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backView = backView;
    this.cover = cover;
    this.description = description;
    this.gwcView = gwcView;
    this.homeTitle = homeTitle;
    this.logo = logo;
    this.minOrderPrice = minOrderPrice;
    this.name = name;
    this.orderSubmitBtn = orderSubmitBtn;
    this.searchBtn = searchBtn;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.totalNum = totalNum;
    this.totalPrice = totalPrice;
    this.viewPager2 = viewPager2;
  }

  /**
   * Returns the same RelativeLayout object that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDishSelected2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDishSelected2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without attaching it. The next step attaches by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dish_selected2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that contains the required ids, with each lookup running below rootView. The
   * root cast happens only after all lookups succeed, so a missing id is reported ahead of a wrong
   * root type.
   */
  @NonNull
  public static ActivityDishSelected2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before every lookup and not touched on a break, so the value left after the
      // block identifies the first missing view. For example, it is R.id.cover when appBar and
      // backView were found.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The resource id toolbar_layout maps to the field toolbarLayout; as with app_bar, the
      // layout must contain the underscore form.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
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

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only when all lookups above returned views; the cast throws ClassCastException if
      // the layout's root is of another type.
      return new ActivityDishSelected2Binding((RelativeLayout) rootView, appBar, backView, cover,
          description, gwcView, homeTitle, logo, minOrderPrice, name, orderSubmitBtn, searchBtn,
          tabLayout, toolbar, toolbarLayout, totalNum, totalPrice, viewPager2);
    }
    // This builds a name such as "com.cymero.app:id/toolbar" from the root's resources, so
    // the failure shows the id rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps every public field of a returned binding
    // non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
