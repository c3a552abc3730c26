/*
 * Maps the fragment_dash_info layout onto typed final fields: a RelativeLayout root holding two
 * RecyclerViews, two ImageViews, a CardView, a FrameLayout and a TextView. inflate passes the root
 * to bind, which looks up all seven ids in a fixed order. bind throws naming the first one absent,
 * and otherwise builds the binding through the private constructor. Unlike the activity and dialog
 * bindings here, the root is a RelativeLayout, so getRoot and the cast in bind use that type.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class FragmentDashInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final ImageView imageView;

  /**
   * leftRecycleView and rightRecycleView are separate RecyclerView instances under different ids,
   * each configured on its own.
   */
  @NonNull
  public final RecyclerView leftRecycleView;

  @NonNull
  public final CardView loginView;

  @NonNull
  public final RecyclerView rightRecycleView;

  @NonNull
  public final FrameLayout stickView;

  @NonNull
  public final TextView tvStickyHeaderView;

  private FragmentDashInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView emptyView,
      @NonNull ImageView imageView, @NonNull RecyclerView leftRecycleView,
      @NonNull CardView loginView, @NonNull RecyclerView rightRecycleView,
      @NonNull FrameLayout stickView, @NonNull TextView tvStickyHeaderView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.imageView = imageView;
    this.leftRecycleView = leftRecycleView;
    this.loginView = loginView;
    this.rightRecycleView = rightRecycleView;
    this.stickView = stickView;
    this.tvStickyHeaderView = tvStickyHeaderView;
  }

  /**
   * Returns RelativeLayout rather than LinearLayout because this layout's top element is one.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while inflating. The attach is separate and happens only when
    // requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dash_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // R.id.emptyView is also used by the wallet layouts. Since the lookup stays under this
      // rootView, it finds this layout's view.
      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.leftRecycleView;
      RecyclerView leftRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (leftRecycleView == null) {
        break missingId;
      }

      id = R.id.loginView;
      CardView loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.rightRecycleView;
      RecyclerView rightRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rightRecycleView == null) {
        break missingId;
      }

      id = R.id.stickView;
      FrameLayout stickView = ViewBindings.findChildViewById(rootView, id);
      if (stickView == null) {
        break missingId;
      }

      // This is the last lookup: if only tvStickyHeaderView is missing, the six views already
      // found are dropped and its name is reported.
      id = R.id.tvStickyHeaderView;
      TextView tvStickyHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (tvStickyHeaderView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout.
      return new FragmentDashInfoBinding((RelativeLayout) rootView, emptyView, imageView,
          leftRecycleView, loginView, rightRecycleView, stickView, tvStickyHeaderView);
    }
    // getResourceName turns the id left by the failed lookup into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
