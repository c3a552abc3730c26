/*
 * Gives typed, ready-made access to the fragment_order layout: its LinearLayout root, an
 * ImageView, a RecyclerView and a MySwipeRefreshLayout, each held in a final field. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every child by id and
 * calls the private constructor only when all three are present, so no instance ever holds a null
 * view. A layout that lacks any of the ids makes bind throw a NullPointerException naming that id.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;
import com.cymero.app.view.MySwipeRefreshLayout;

public final class FragmentOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final MySwipeRefreshLayout swipeRefreshLayout;

  private FragmentOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView emptyView,
      @NonNull RecyclerView recycleView, @NonNull MySwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to build LayoutParams
    // from, so callers that will place the view in a ViewGroup should use the three-argument
    // overload instead.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root and not the
    // parent, which is the view bind must receive. A non-null parent is still used to build the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_order, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      MySwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all three lookups succeed, so a root of another type
      // fails here with a ClassCastException, not the NullPointerException below.
      return new FragmentOrderBinding((LinearLayout) rootView, emptyView, recycleView,
          swipeRefreshLayout);
    }
    // getResourceName returns the full package:type/entry form, so a layout without recycleView
    // produces a message ending in com.cymero.app:id/recycleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
