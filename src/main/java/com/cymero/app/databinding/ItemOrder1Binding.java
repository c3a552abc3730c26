/*
 * Holds typed references to the views of the item_order1 layout, so callers can read and update
 * them without repeated id lookups. Both inflate methods end in bind, and bind can also be called
 * on a view tree inflated elsewhere. bind looks up all seventeen required children in a fixed
 * order. Only when every lookup succeeds does it create the binding through the private
 * constructor; otherwise it throws, naming the first missing id. getRoot then returns the
 * LinearLayout root for the caller to place on screen.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

/**
 * Instances come only from bind, so every public field is non-null and belongs to one inflated
 * tree; because the fields are final, a different tree needs a new binding.
 */
public final class ItemOrder1Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bzImage;

  @NonNull
  public final TextView bzText;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final CardView deliveryTimeBtn;

  @NonNull
  public final CardView inputRemarksBtn;

  /**
   * A list nested inside this layout; the binding only holds the reference, so any adapter or
   * layout manager has to be set by the caller.
   */
  @NonNull
  public final RecyclerView itemRecycleView;

  @NonNull
  public final RelativeLayout packingFeeView;

  @NonNull
  public final TextView pssjText;

  @NonNull
  public final TextView remarks;

  @NonNull
  public final TextView shippingFee;

  @NonNull
  public final RelativeLayout shippingFeeView;

  @NonNull
  public final TextView singlePackingFee;

  @NonNull
  public final TextView singlePrice;

  @NonNull
  public final TextView singleTolPrice;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final RelativeLayout v1;

  @NonNull
  public final ImageView xdsjImage;

  /**
   * Private so that only bind, after all lookups have passed, can create a binding; it stores the
   * references without checking them again.
   */
  private ItemOrder1Binding(@NonNull LinearLayout rootView, @NonNull ImageView bzImage,
      @NonNull TextView bzText, @NonNull TextView deliveryTime,
      @NonNull CardView deliveryTimeBtn, @NonNull CardView inputRemarksBtn,
      @NonNull RecyclerView itemRecycleView, @NonNull RelativeLayout packingFeeView,
      @NonNull TextView pssjText, @NonNull TextView remarks, @NonNull TextView shippingFee,
      @NonNull RelativeLayout shippingFeeView, @NonNull TextView singlePackingFee,
      @NonNull TextView singlePrice, @NonNull TextView singleTolPrice,
      @NonNull TextView storeName, @NonNull RelativeLayout v1, @NonNull ImageView xdsjImage) {
    this.rootView = rootView;
    this.bzImage = bzImage;
    this.bzText = bzText;
    this.deliveryTime = deliveryTime;
    this.deliveryTimeBtn = deliveryTimeBtn;
    this.inputRemarksBtn = inputRemarksBtn;
    this.itemRecycleView = itemRecycleView;
    this.packingFeeView = packingFeeView;
    this.pssjText = pssjText;
    this.remarks = remarks;
    this.shippingFee = shippingFee;
    this.shippingFeeView = shippingFeeView;
    this.singlePackingFee = singlePackingFee;
    this.singlePrice = singlePrice;
    this.singleTolPrice = singleTolPrice;
    this.storeName = storeName;
    this.v1 = v1;
    this.xdsjImage = xdsjImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to resolve the root's XML layout
   * parameters against; use the three-argument form when the parent is known.
   */
  @NonNull
  public static ItemOrder1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrder1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params of the
    // parent's type without adding the view. Attaching is done separately below so that bind
    // always receives the layout root, not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.item_order1, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating; it only resolves the children of an existing item_order1 tree and fails
   * fast if any is absent.
   */
  @NonNull
  public static ItemOrder1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id currently being looked up, so after a break it names the first
    // missing view, and no later ids are checked. For example, if bzImage is found but bzText is
    // not, the block exits with id set to R.id.bzText.
    missingId: {
      id = R.id.bzImage;
      // findChildViewById returns null when no matching view exists below rootView, and each null
      // check in this block relies on that.
      ImageView bzImage = ViewBindings.findChildViewById(rootView, id);
      if (bzImage == null) {
        break missingId;
      }

      id = R.id.bzText;
      TextView bzText = ViewBindings.findChildViewById(rootView, id);
      if (bzText == null) {
        break missingId;
      }

      id = R.id.deliveryTime;
      TextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.deliveryTimeBtn;
      CardView deliveryTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTimeBtn == null) {
        break missingId;
      }

      id = R.id.inputRemarksBtn;
      CardView inputRemarksBtn = ViewBindings.findChildViewById(rootView, id);
      if (inputRemarksBtn == null) {
        break missingId;
      }

      id = R.id.itemRecycleView;
      RecyclerView itemRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecycleView == null) {
        break missingId;
      }

      id = R.id.packingFeeView;
      RelativeLayout packingFeeView = ViewBindings.findChildViewById(rootView, id);
      if (packingFeeView == null) {
        break missingId;
      }

      id = R.id.pssjText;
      TextView pssjText = ViewBindings.findChildViewById(rootView, id);
      if (pssjText == null) {
        break missingId;
      }

      id = R.id.remarks;
      TextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.shippingFee;
      TextView shippingFee = ViewBindings.findChildViewById(rootView, id);
      if (shippingFee == null) {
        break missingId;
      }

      id = R.id.shippingFeeView;
      RelativeLayout shippingFeeView = ViewBindings.findChildViewById(rootView, id);
      if (shippingFeeView == null) {
        break missingId;
      }

      id = R.id.singlePackingFee;
      TextView singlePackingFee = ViewBindings.findChildViewById(rootView, id);
      if (singlePackingFee == null) {
        break missingId;
      }

      id = R.id.singlePrice;
      TextView singlePrice = ViewBindings.findChildViewById(rootView, id);
      if (singlePrice == null) {
        break missingId;
      }

      id = R.id.singleTolPrice;
      TextView singleTolPrice = ViewBindings.findChildViewById(rootView, id);
      if (singleTolPrice == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.v1;
      RelativeLayout v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.xdsjImage;
      ImageView xdsjImage = ViewBindings.findChildViewById(rootView, id);
      if (xdsjImage == null) {
        break missingId;
      }

      // The cast assumes the root of item_order1 is a LinearLayout; a different root type fails
      // here with a ClassCastException, even though every child was found.
      return new ItemOrder1Binding((LinearLayout) rootView, bzImage, bzText, deliveryTime,
          deliveryTimeBtn, inputRemarksBtn, itemRecycleView, packingFeeView, pssjText, remarks,
          shippingFee, shippingFeeView, singlePackingFee, singlePrice, singleTolPrice, storeName,
          v1, xdsjImage);
    }
    // getResourceName turns the numeric id into its package:type/entry form, such as
    // com.cymero.app:id/bzText, so the message names the view instead of showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time reports a layout and binding mismatch at once, rather than at a later
    // field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
