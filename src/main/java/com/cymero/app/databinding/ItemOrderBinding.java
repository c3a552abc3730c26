/*
 * Binds the item_order layout, a LinearLayout root with ten required children: six TextViews, an
 * ImageView, a RecyclerView and two nested LinearLayouts. inflate, with or without a parent,
 * inflates the layout and hands the result to bind. bind resolves each child by id, stops at the
 * first one missing and throws with its resource name. When all ten are found, bind creates the
 * binding through the private constructor. Callers then use the public fields to fill the row and
 * getRoot to obtain the view to show.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

/**
 * All fields are non-null and final once bind returns, so code using a binding needs no null
 * checks on them.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countNumber;

  @NonNull
  public final TextView hj;

  @NonNull
  public final ImageView imageView;

  /**
   * A list nested inside this layout; the binding does not configure it, so the caller must supply
   * its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView itemRecycleView;

  /**
   * A LinearLayout found by R.id.itemView below the root, so it is a different view from rootView
   * returned by getRoot.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout orderItemBtn;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderingTime;

  @NonNull
  public final TextView price;

  private ItemOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView countNumber,
      @NonNull TextView hj, @NonNull ImageView imageView, @NonNull RecyclerView itemRecycleView,
      @NonNull LinearLayout itemView, @NonNull TextView name, @NonNull LinearLayout orderItemBtn,
      @NonNull TextView orderStatus, @NonNull TextView orderingTime, @NonNull TextView price) {
    this.rootView = rootView;
    this.countNumber = countNumber;
    this.hj = hj;
    this.imageView = imageView;
    this.itemRecycleView = itemRecycleView;
    this.itemView = itemView;
    this.name = name;
    this.orderItemBtn = orderItemBtn;
    this.orderStatus = orderStatus;
    this.orderingTime = orderingTime;
    this.price = price;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item_order root itself; if the inflater
    // attached the view, it would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so leaving the block with a break leaves it on the first
    // absent view; for example, a missing hj gives R.id.hj, and the views after it are never
    // searched.
    missingId: {
      id = R.id.countNumber;
      TextView countNumber = ViewBindings.findChildViewById(rootView, id);
      if (countNumber == null) {
        break missingId;
      }

      id = R.id.hj;
      TextView hj = ViewBindings.findChildViewById(rootView, id);
      if (hj == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.itemRecycleView;
      RecyclerView itemRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycleView == null) {
        break missingId;
      }

      id = R.id.itemView;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.orderItemBtn;
      LinearLayout orderItemBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderItemBtn == null) {
        break missingId;
      }

      id = R.id.orderStatus;
      TextView orderStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.orderingTime;
      TextView orderingTime = ViewBindings.findChildViewById(rootView, id);
      if (orderingTime == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // Runs only after every lookup returned non-null; the cast to LinearLayout assumes that type
      // for the layout root and throws ClassCastException otherwise.
      return new ItemOrderBinding((LinearLayout) rootView, countNumber, hj, imageView,
          itemRecycleView, itemView, name, orderItemBtn, orderStatus, orderingTime, price);
    }
    // The resource name, such as com.cymero.app:id/hj, makes the error readable instead of showing
    // a raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
