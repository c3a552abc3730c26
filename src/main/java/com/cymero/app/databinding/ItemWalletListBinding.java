/*
 * Binds the item_wallet_list layout, a LinearLayout root with four required TextViews, so callers
 * can fill each field through typed references. inflate creates the views, and bind resolves and
 * checks the children before building a holder whose fields are final. bind also works on a root
 * inflated elsewhere.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class ItemWalletListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addView;

  @NonNull
  public final TextView balanceAfter;

  @NonNull
  public final TextView changeStatus;

  @NonNull
  public final TextView changeTime;

  private ItemWalletListBinding(@NonNull LinearLayout rootView, @NonNull TextView addView,
      @NonNull TextView balanceAfter, @NonNull TextView changeStatus,
      @NonNull TextView changeTime) {
    this.rootView = rootView;
    this.addView = addView;
    this.balanceAfter = balanceAfter;
    this.changeStatus = changeStatus;
    this.changeTime = changeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so bind receives the layout's own root rather than
    // the parent. That root is then added to parent only when requested.
    View root = inflater.inflate(R.layout.item_wallet_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first null lookup. Because id was assigned just before that lookup, the thrown
    // message names that view and the later lookups are skipped.
    missingId: {
      id = R.id.addView;
      TextView addView = ViewBindings.findChildViewById(rootView, id);
      if (addView == null) {
        break missingId;
      }

      id = R.id.balanceAfter;
      TextView balanceAfter = ViewBindings.findChildViewById(rootView, id);
      if (balanceAfter == null) {
        break missingId;
      }

      id = R.id.changeStatus;
      TextView changeStatus = ViewBindings.findChildViewById(rootView, id);
      if (changeStatus == null) {
        break missingId;
      }

      id = R.id.changeTime;
      TextView changeTime = ViewBindings.findChildViewById(rootView, id);
      if (changeTime == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Any other root type throws ClassCastException
      // here, after all four children were found.
      return new ItemWalletListBinding((LinearLayout) rootView, addView, balanceAfter, changeStatus,
          changeTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
