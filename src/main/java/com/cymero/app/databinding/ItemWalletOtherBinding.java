/*
 * Binds the item_wallet_other layout, exposing its LinearLayout root and one required LinearLayout
 * child, otherAmount, through ViewBinding.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class ItemWalletOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout otherAmount;

  private ItemWalletOtherBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout otherAmount) {
    this.rootView = rootView;
    this.otherAmount = otherAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, then adds it to
    // parent only when attachToParent is true. A null parent with true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_wallet_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletOtherBinding bind(@NonNull View rootView) {
    // With a single required child, a plain if replaces the labelled block used where several
    // views are checked. The missing view's resource name goes into the NullPointerException
    // message.
    int id = R.id.otherAmount;
    LinearLayout otherAmount = ViewBindings.findChildViewById(rootView, id);
    if (otherAmount == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemWalletOtherBinding((LinearLayout) rootView, otherAmount);
  }
}
