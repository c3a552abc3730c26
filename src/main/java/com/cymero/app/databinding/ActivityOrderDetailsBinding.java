/*
 * Binds the order-details layout, R.layout.activity_order_details, to typed fields. inflate loads
 * the layout and passes its root to bind. bind looks up each of the 26 required child views by id
 * and passes them, with the root, to the private constructor only when every one is found. A
 * missing id stops the lookup at the first absent view and throws a NullPointerException naming
 * that id, so a finished binding never holds a null field. Callers show getRoot and read or fill
 * the screen through the public final fields, which stay tied to this one inflated tree.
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

/**
 * 订单详情
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the given view to
   * LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and set once in the constructor. bind constructs only after
   * checking each lookup for null, so callers can use these fields without null checks.
   */
  @NonNull
  public final TextView address;

  @NonNull
  public final RelativeLayout addressView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final TextView deliveryAppointmentTime;

  @NonNull
  public final RelativeLayout deliveryAppointmentTimeView;

  @NonNull
  public final TextView dz;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView kfp;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView orderingTime;

  @NonNull
  public final TextView packingFee;

  @NonNull
  public final RelativeLayout packingFeeView;

  @NonNull
  public final TextView payBtn;

  @NonNull
  public final TextView payType;

  @NonNull
  public final TextView price;

  @NonNull
  public final RelativeLayout psryView;

  /**
   * The binding only holds this view and sets no adapter or layout manager on it; a RecyclerView
   * lays out no rows until both are set elsewhere.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final TextView shippingFee;

  @NonNull
  public final RelativeLayout shippingFeeView;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView userInfo;

  /**
   * Private, so instances come only from bind. The arguments are positional and many share the
   * TextView or RelativeLayout type, so swapping two arguments in bind would still compile but
   * would wire fields to the wrong views.
   */
  private ActivityOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull RelativeLayout addressView, @NonNull LinearLayout backView,
      @NonNull TextView deliveryAppointmentTime,
      @NonNull RelativeLayout deliveryAppointmentTimeView, @NonNull TextView dz,
      @NonNull RelativeLayout homeTitle, @NonNull ImageView imageView, @NonNull TextView kfp,
      @NonNull TextView note, @NonNull TextView orderStatus, @NonNull TextView orderingTime,
      @NonNull TextView packingFee, @NonNull RelativeLayout packingFeeView,
      @NonNull TextView payBtn, @NonNull TextView payType, @NonNull TextView price,
      @NonNull RelativeLayout psryView, @NonNull RecyclerView recyclerView,
      @NonNull TextView serialNumber, @NonNull TextView shippingFee,
      @NonNull RelativeLayout shippingFeeView, @NonNull TextView storeName, @NonNull TextView tip1,
      @NonNull TextView tip2, @NonNull TextView userInfo) {
    this.rootView = rootView;
    this.address = address;
    this.addressView = addressView;
    this.backView = backView;
    this.deliveryAppointmentTime = deliveryAppointmentTime;
    this.deliveryAppointmentTimeView = deliveryAppointmentTimeView;
    this.dz = dz;
    this.homeTitle = homeTitle;
    this.imageView = imageView;
    this.kfp = kfp;
    this.note = note;
    this.orderStatus = orderStatus;
    this.orderingTime = orderingTime;
    this.packingFee = packingFee;
    this.packingFeeView = packingFeeView;
    this.payBtn = payBtn;
    this.payType = payType;
    this.price = price;
    this.psryView = psryView;
    this.recyclerView = recyclerView;
    this.serialNumber = serialNumber;
    this.shippingFee = shippingFee;
    this.shippingFeeView = shippingFeeView;
    this.storeName = storeName;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.userInfo = userInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, typed as LinearLayout; this is the view to pass to
    // setContentView or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build LayoutParams from, so the root element's
    // layout_ attributes are not applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false, so the inflater can still build
    // LayoutParams from parent while attachment is left to the next step.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a failed lookup breaks out past the return and falls through to the throw,
    // with id still holding the id that was not found. For example, if address is found but
    // addressView is not, id equals R.id.addressView at the break and the message names that
    // resource. Later ids are never checked, so only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the views below rootView, not rootView itself, and yields null
      // when none carries the id.
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressView;
      RelativeLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.backView;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.deliveryAppointmentTime;
      TextView deliveryAppointmentTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAppointmentTime == null) {
        break missingId;
      }

      id = R.id.deliveryAppointmentTimeView;
      RelativeLayout deliveryAppointmentTimeView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAppointmentTimeView == null) {
        break missingId;
      }

      id = R.id.dz;
      TextView dz = ViewBindings.findChildViewById(rootView, id);
      if (dz == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      RelativeLayout homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.kfp;
      TextView kfp = ViewBindings.findChildViewById(rootView, id);
      if (kfp == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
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

      id = R.id.packingFee;
      TextView packingFee = ViewBindings.findChildViewById(rootView, id);
      if (packingFee == null) {
        break missingId;
      }

      id = R.id.packingFeeView;
      RelativeLayout packingFeeView = ViewBindings.findChildViewById(rootView, id);
      if (packingFeeView == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payType;
      TextView payType = ViewBindings.findChildViewById(rootView, id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.psryView;
      RelativeLayout psryView = ViewBindings.findChildViewById(rootView, id);
      if (psryView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.serialNumber;
      TextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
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

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.userInfo;
      TextView userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, address, addressView,
          backView, deliveryAppointmentTime, deliveryAppointmentTimeView, dz, homeTitle, imageView,
          kfp, note, orderStatus, orderingTime, packingFee, packingFeeView, payBtn, payType, price,
          psryView, recyclerView, serialNumber, shippingFee, shippingFeeView, storeName, tip1, tip2,
          userInfo);
    }
    // getResourceName returns the package:type/entry form, so the message shows the id name as
    // written in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
