/*
 * Wraps the inflated activity_order layout, holding its root LinearLayout and four child views: a
 * LinearLayout, a RelativeLayout, a Material TabLayout and a ViewPager. inflate creates the view
 * tree and calls bind. bind finds the views by id in a fixed order and returns a binding only if
 * all four are found. Otherwise it throws and names the first id that was missing.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cymero.app.R;

/**
 * Class containing named views
 */
public final class ActivityOrderBinding implements ViewBinding {
  /**
   * bind stores the root here after casting it to LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The constructor is private, so callers must go through inflate or bind, which guarantee that
   * no argument is null.
   */
  private ActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backView,
      @NonNull RelativeLayout homeTitle, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.homeTitle = homeTitle;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root for bind, while the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    // If attachToParent is true, parent must be non-null, since it is used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // If a lookup fails, control breaks out of this block, and the error path reads id to name the
    // missing view.
    missingId: {
      id = R.id.backView;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      RelativeLayout homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      // The view at this id must be a Material TabLayout or a subclass of it. Any other class
      // causes ClassCastException at the assignment.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All four lookups have succeeded by this point. The root must be a LinearLayout for the
      // cast to hold.
      return new ActivityOrderBinding((LinearLayout) rootView, backView, homeTitle, tabLayout,
          viewPager);
    }
    // Example: if tabLayout is missing, viewPager is never looked up and the message names
    // tabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
