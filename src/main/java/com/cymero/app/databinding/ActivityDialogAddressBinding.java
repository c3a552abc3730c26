/*
 * Turns the activity_dialog_address layout, rooted in a RelativeLayout, into typed references.
 * bind looks up addBtn, emptyView, recycleView, textQx and tipView in that order and builds the
 * binding only when all five exist. inflate is a wrapper that first builds the tree from the
 * layout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class ActivityDialogAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * textQx is typed as an ImageView and the lookup casts to that type, so the layout must declare
   * an ImageView or a subclass under this id.
   */
  @NonNull
  public final ImageView textQx;

  @NonNull
  public final LinearLayout tipView;

  private ActivityDialogAddressBinding(@NonNull RelativeLayout rootView, @NonNull TextView addBtn,
      @NonNull ImageView emptyView, @NonNull RecyclerView recycleView, @NonNull ImageView textQx,
      @NonNull LinearLayout tipView) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.emptyView = emptyView;
    this.recycleView = recycleView;
    this.textQx = textQx;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is built without parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. It receives the root through
    // addView below when attachToParent is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_dialog_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addBtn;
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      // A plain RecyclerView type, so any RecyclerView subclass under this id passes the cast.
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.textQx;
      ImageView textQx = ViewBindings.findChildViewById(rootView, id);
      if (textQx == null) {
        break missingId;
      }

      id = R.id.tipView;
      LinearLayout tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      return new ActivityDialogAddressBinding((RelativeLayout) rootView, addBtn, emptyView,
          recycleView, textQx, tipView);
    }
    // Example: if addBtn, emptyView and recycleView are found but textQx is not, id is R.id.textQx
    // and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
