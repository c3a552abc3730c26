/*
 * Wraps the inflated activity_more_store layout, holding its root LinearLayout and five child
 * views, including a RecyclerView, a SwipeRefreshLayout and an ImageView. inflate creates the
 * views and defers to bind, which can also be called directly on a tree that is already inflated.
 * bind looks up each view by id in a fixed order and builds the binding only when all five are
 * present. Otherwise it throws with the name of the first id that was missing.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

/**
 * Class containing named views
 */
public final class ActivityMoreStoreBinding implements ViewBinding {
  /**
   * getRoot returns this field, and bind requires the layout's top element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The constructor is private, and bind is its only caller, so every argument has already been
   * checked for null.
   */
  private ActivityMoreStoreBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backView, @NonNull ImageView emptyView,
      @NonNull RelativeLayout homeTitle, @NonNull RecyclerView recycleView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.backView = backView;
    this.emptyView = emptyView;
    this.homeTitle = homeTitle;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so the layout's own root comes back for bind.
    // Attaching is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_more_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreStoreBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // If any lookup fails, control leaves this block with id still holding the id that failed.
    missingId: {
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
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The view at this id must be a SwipeRefreshLayout or a subclass of it. Otherwise the
      // assignment throws ClassCastException instead of reaching the null check.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The binding is built only after all five lookups have succeeded, with the root cast to
      // LinearLayout.
      return new ActivityMoreStoreBinding((LinearLayout) rootView, backView, emptyView, homeTitle,
          recycleView, swipeRefreshLayout);
    }
    // Example: if emptyView is missing, backView has already been found, the lookups stop there,
    // and the message names emptyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
