/*
 * Turns the activity_address layout, whose top view is a RelativeLayout, into typed references.
 * inflate builds the tree and hands its root to bind, which looks up addBtn, backView, emptyView,
 * homeTitle, the SlideRecyclerView recycleView and swipeRefreshLayout. bind returns a binding only
 * if all six are present. getRoot returns the narrower RelativeLayout type, so callers need no
 * cast.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;
import com.cymero.app.view.SlideRecyclerView;

public final class ActivityAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RelativeLayout homeTitle;

  /**
   * Declared with the SlideRecyclerView class from com.cymero.app.view; the lookup below casts to
   * it, so a plain RecyclerView under this id fails with ClassCastException.
   */
  @NonNull
  public final SlideRecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityAddressBinding(@NonNull RelativeLayout rootView, @NonNull TextView addBtn,
      @NonNull LinearLayout backView, @NonNull ImageView emptyView,
      @NonNull RelativeLayout homeTitle, @NonNull SlideRecyclerView recycleView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.backView = backView;
    this.emptyView = emptyView;
    this.homeTitle = homeTitle;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so addView below is the only place the root joins the
    // parent, and only when attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addBtn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.backView;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      RelativeLayout homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.recycleView;
      SlideRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // Looked up last, so its absence is reported only when all five earlier views were found.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a layout whose top view is another type
      // throws ClassCastException only after every lookup has passed.
      return new ActivityAddressBinding((RelativeLayout) rootView, addBtn, backView, emptyView,
          homeTitle, recycleView, swipeRefreshLayout);
    }
    // Example: with addBtn and backView found but emptyView missing, id is R.id.emptyView and the
    // message carries that name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
