/*
 * Binds the item_car1 layout: a LinearLayout root holding an ImageView, two TextViews, a nested
 * RecyclerView and two RelativeLayouts, each kept in a final field. Either inflate overload
 * inflates the layout and passes its root to bind. bind checks the six ids in alphabetical order
 * of their names and constructs the binding only when every one is found. The first id not found
 * is reported in a NullPointerException, and any ids after it go unchecked.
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

public final class ItemCar1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chooseBtn;

  @NonNull
  public final TextView deliveryStartFee;

  /**
   * A RecyclerView nested inside this item layout. Its adapter and layout manager are not set up
   * here, so whoever uses the binding must supply them.
   */
  @NonNull
  public final RecyclerView itemRecycleView;

  @NonNull
  public final TextView storeName;

  /**
   * storeView and v1 are both RelativeLayouts, and each must be that class in the layout or its
   * typed assignment in bind fails.
   */
  @NonNull
  public final RelativeLayout storeView;

  @NonNull
  public final RelativeLayout v1;

  private ItemCar1Binding(@NonNull LinearLayout rootView, @NonNull ImageView chooseBtn,
      @NonNull TextView deliveryStartFee, @NonNull RecyclerView itemRecycleView,
      @NonNull TextView storeName, @NonNull RelativeLayout storeView, @NonNull RelativeLayout v1) {
    this.rootView = rootView;
    this.chooseBtn = chooseBtn;
    this.deliveryStartFee = deliveryStartFee;
    this.itemRecycleView = itemRecycleView;
    this.storeName = storeName;
    this.storeView = storeView;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCar1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCar1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which bind needs.
    // Attaching to parent, when requested, happens separately below.
    View root = inflater.inflate(R.layout.item_car1, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it without
      // a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCar1Binding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // chooseBtn comes first alphabetically, so its absence is reported before any other missing
      // id.
      id = R.id.chooseBtn;
      ImageView chooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBtn == null) {
        break missingId;
      }

      id = R.id.deliveryStartFee;
      TextView deliveryStartFee = ViewBindings.findChildViewById(rootView, id);
      if (deliveryStartFee == null) {
        break missingId;
      }

      id = R.id.itemRecycleView;
      RecyclerView itemRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycleView == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.storeView;
      RelativeLayout storeView = ViewBindings.findChildViewById(rootView, id);
      if (storeView == null) {
        break missingId;
      }

      id = R.id.v1;
      RelativeLayout v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six children resolve. A root of any other
      // class throws a ClassCastException here.
      return new ItemCar1Binding((LinearLayout) rootView, chooseBtn, deliveryStartFee,
          itemRecycleView, storeName, storeView, v1);
    }
    // Worked case: a layout lacking only v1 passes the first five lookups, breaks at the last, and
    // reports R.id.v1 by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
