/*
 * Binds the item_wallet layout to six required child views, three LinearLayout containers and
 * three TextViews for amounts, plus the LinearLayout root. An inflate overload builds the view
 * tree and hands it to bind. bind looks up the children in a fixed order and constructs the
 * binding only once all six are present. Callers then reach the views through the public final
 * fields, which stay fixed for the life of the binding.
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

public final class ItemWalletBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout currentAmount;

  @NonNull
  public final TextView givingAmount;

  @NonNull
  public final TextView meetAmount;

  @NonNull
  public final TextView meetAmount2;

  @NonNull
  public final LinearLayout otherAmount;

  @NonNull
  public final LinearLayout walletBg;

  private ItemWalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout currentAmount,
      @NonNull TextView givingAmount, @NonNull TextView meetAmount, @NonNull TextView meetAmount2,
      @NonNull LinearLayout otherAmount, @NonNull LinearLayout walletBg) {
    this.rootView = rootView;
    this.currentAmount = currentAmount;
    this.givingAmount = givingAmount;
    this.meetAmount = meetAmount;
    this.meetAmount2 = meetAmount2;
    this.otherAmount = otherAmount;
    this.walletBg = walletBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here keeps the inflater from attaching. When parent is given it only supplies
    // layout parameters, and the manual addView below does the attaching.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and each assigns id first, so a break leaves id at the first
    // missing view. For example, if meetAmount2 is absent, currentAmount through meetAmount were
    // found and the message names meetAmount2.
    missingId: {
      id = R.id.currentAmount;
      LinearLayout currentAmount = ViewBindings.findChildViewById(rootView, id);
      if (currentAmount == null) {
        break missingId;
      }

      id = R.id.givingAmount;
      TextView givingAmount = ViewBindings.findChildViewById(rootView, id);
      if (givingAmount == null) {
        break missingId;
      }

      id = R.id.meetAmount;
      TextView meetAmount = ViewBindings.findChildViewById(rootView, id);
      if (meetAmount == null) {
        break missingId;
      }

      id = R.id.meetAmount2;
      TextView meetAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (meetAmount2 == null) {
        break missingId;
      }

      id = R.id.otherAmount;
      LinearLayout otherAmount = ViewBindings.findChildViewById(rootView, id);
      if (otherAmount == null) {
        break missingId;
      }

      id = R.id.walletBg;
      LinearLayout walletBg = ViewBindings.findChildViewById(rootView, id);
      if (walletBg == null) {
        break missingId;
      }

      return new ItemWalletBinding((LinearLayout) rootView, currentAmount, givingAmount,
          meetAmount, meetAmount2, otherAmount, walletBg);
    }
    // getResourceName turns the numeric id into its resource name for the exception message. It is
    // reached only on a failed lookup, since the block returns otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
