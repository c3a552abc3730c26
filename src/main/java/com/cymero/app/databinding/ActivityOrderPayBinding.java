/*
 * Binds the order-payment layout, R.layout.activity_order_pay, to a RelativeLayout root and 30
 * typed child views. inflate loads the layout and hands the root to bind. bind looks up each view
 * by id in a fixed order and calls the private constructor only when every lookup succeeds. The
 * first absent id ends the search and is reported in a NullPointerException, so every public field
 * of a built binding is non-null. Callers show getRoot and use the fields to read input, such as
 * the editable reserveMobile, and to fill the rest of the screen.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * 订单支付
 */
public final class ActivityOrderPayBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other order bindings; bind casts to
   * this type, so the layout's top element must match.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addressTs;

  @NonNull
  public final TextView addressWm;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final RelativeLayout chooseOrder;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final ImageView jt;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView named;

  @NonNull
  public final TextView payBtn;

  /**
   * payRecycleView and recycleView are separate ids bound to separate RecyclerViews; the names
   * differ only by the pay prefix, so a change must pick the intended one.
   */
  @NonNull
  public final RecyclerView payRecycleView;

  /**
   * CardView from androidx.cardview; the layout must declare this class for the typed lookup in
   * bind to succeed.
   */
  @NonNull
  public final CardView payView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView pickUpTime;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * The only EditText in this binding, and the only field here through which the screen takes
   * typed input; read its current value with getText.
   */
  @NonNull
  public final EditText reserveMobile;

  @NonNull
  public final LinearLayout selectedTimeBtn;

  @NonNull
  public final TextView storeName;

  @NonNull
  public final LinearLayout tabs;

  @NonNull
  public final TextView timeTip;

  @NonNull
  public final TextView timeTip2;

  /**
   * The numbered pairs mix types: tsBtn1 is a LinearLayout but tsBtn2 a TextView, while wmBtn1 is
   * a TextView but wmBtn2 a LinearLayout. Code that treats the two of a pair alike must respect
   * these field types.
   */
  @NonNull
  public final LinearLayout tsBtn1;

  @NonNull
  public final TextView tsBtn2;

  @NonNull
  public final LinearLayout tsInfoView;

  @NonNull
  public final TextView tsOnlyTextView;

  /**
   * userInfo is a LinearLayout here but a TextView in ActivityOrderDetailsBinding; each binding
   * types the id by its own layout, so the two fields are not interchangeable.
   */
  @NonNull
  public final LinearLayout userInfo;

  @NonNull
  public final TextView wmBtn1;

  @NonNull
  public final LinearLayout wmBtn2;

  @NonNull
  public final LinearLayout wmInfoView;

  /**
   * Private, so instances come only from bind. Its 31 positional parameters include runs of the
   * same type, so a reordering mistake in bind would compile and silently wire fields to the wrong
   * views.
   */
  private ActivityOrderPayBinding(@NonNull RelativeLayout rootView, @NonNull TextView addressTs,
      @NonNull TextView addressWm, @NonNull LinearLayout backView, @NonNull ImageView bg,
      @NonNull RelativeLayout chooseOrder, @NonNull TextView deliveryTime,
      @NonNull RelativeLayout homeTitle, @NonNull ImageView jt, @NonNull TextView name,
      @NonNull TextView named, @NonNull TextView payBtn, @NonNull RecyclerView payRecycleView,
      @NonNull CardView payView, @NonNull TextView phone, @NonNull TextView pickUpTime,
      @NonNull RecyclerView recycleView, @NonNull EditText reserveMobile,
      @NonNull LinearLayout selectedTimeBtn, @NonNull TextView storeName,
      @NonNull LinearLayout tabs, @NonNull TextView timeTip, @NonNull TextView timeTip2,
      @NonNull LinearLayout tsBtn1, @NonNull TextView tsBtn2, @NonNull LinearLayout tsInfoView,
      @NonNull TextView tsOnlyTextView, @NonNull LinearLayout userInfo, @NonNull TextView wmBtn1,
      @NonNull LinearLayout wmBtn2, @NonNull LinearLayout wmInfoView) {
    this.rootView = rootView;
    this.addressTs = addressTs;
    this.addressWm = addressWm;
    this.backView = backView;
    this.bg = bg;
    this.chooseOrder = chooseOrder;
    this.deliveryTime = deliveryTime;
    this.homeTitle = homeTitle;
    this.jt = jt;
    this.name = name;
    this.named = named;
    this.payBtn = payBtn;
    this.payRecycleView = payRecycleView;
    this.payView = payView;
    this.phone = phone;
    this.pickUpTime = pickUpTime;
    this.recycleView = recycleView;
    this.reserveMobile = reserveMobile;
    this.selectedTimeBtn = selectedTimeBtn;
    this.storeName = storeName;
    this.tabs = tabs;
    this.timeTip = timeTip;
    this.timeTip2 = timeTip2;
    this.tsBtn1 = tsBtn1;
    this.tsBtn2 = tsBtn2;
    this.tsInfoView = tsInfoView;
    this.tsOnlyTextView = tsOnlyTextView;
    this.userInfo = userInfo;
    this.wmBtn1 = wmBtn1;
    this.wmBtn2 = wmBtn2;
    this.wmInfoView = wmInfoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind; pass this to setContentView or add it to a
    // container.
    return rootView;
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes are not turned into LayoutParams by
    // the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent but attachToRoot false, so LayoutParams come from parent while
    // attachment waits for the explicit check below.
    View root = inflater.inflate(R.layout.activity_order_pay, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the views below rootView in field order. A lookup can return null when the layout
   * lacks the id or when the id sits only on the root itself, because findChildViewById does not
   * check rootView.
   */
  @NonNull
  public static ActivityOrderPayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block: a null lookup breaks past the return to the throw, with id still set to the
    // id that failed. For example, with addressTs and addressWm present but backView absent, id
    // holds R.id.backView and the message names backView. Ids after it, such as bg, are never
    // checked.
    missingId: {
      id = R.id.addressTs;
      TextView addressTs = ViewBindings.findChildViewById(rootView, id);
      if (addressTs == null) {
        break missingId;
      }

      id = R.id.addressWm;
      TextView addressWm = ViewBindings.findChildViewById(rootView, id);
      if (addressWm == null) {
        break missingId;
      }

      id = R.id.backView;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.chooseOrder;
      RelativeLayout chooseOrder = ViewBindings.findChildViewById(rootView, id);
      if (chooseOrder == null) {
        break missingId;
      }

      id = R.id.deliveryTime;
      TextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      RelativeLayout homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.jt;
      ImageView jt = ViewBindings.findChildViewById(rootView, id);
      if (jt == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.named;
      TextView named = ViewBindings.findChildViewById(rootView, id);
      if (named == null) {
        break missingId;
      }

      id = R.id.payBtn;
      TextView payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payRecycleView;
      RecyclerView payRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (payRecycleView == null) {
        break missingId;
      }

      id = R.id.payView;
      CardView payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.pickUpTime;
      TextView pickUpTime = ViewBindings.findChildViewById(rootView, id);
      if (pickUpTime == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.reserveMobile;
      EditText reserveMobile = ViewBindings.findChildViewById(rootView, id);
      if (reserveMobile == null) {
        break missingId;
      }

      id = R.id.selectedTimeBtn;
      LinearLayout selectedTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (selectedTimeBtn == null) {
        break missingId;
      }

      id = R.id.storeName;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.timeTip;
      TextView timeTip = ViewBindings.findChildViewById(rootView, id);
      if (timeTip == null) {
        break missingId;
      }

      id = R.id.timeTip2;
      TextView timeTip2 = ViewBindings.findChildViewById(rootView, id);
      if (timeTip2 == null) {
        break missingId;
      }

      id = R.id.tsBtn1;
      LinearLayout tsBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (tsBtn1 == null) {
        break missingId;
      }

      id = R.id.tsBtn2;
      TextView tsBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (tsBtn2 == null) {
        break missingId;
      }

      id = R.id.tsInfoView;
      LinearLayout tsInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tsInfoView == null) {
        break missingId;
      }

      id = R.id.tsOnlyTextView;
      TextView tsOnlyTextView = ViewBindings.findChildViewById(rootView, id);
      if (tsOnlyTextView == null) {
        break missingId;
      }

      id = R.id.userInfo;
      LinearLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.wmBtn1;
      TextView wmBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (wmBtn1 == null) {
        break missingId;
      }

      id = R.id.wmBtn2;
      LinearLayout wmBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (wmBtn2 == null) {
        break missingId;
      }

      id = R.id.wmInfoView;
      LinearLayout wmInfoView = ViewBindings.findChildViewById(rootView, id);
      if (wmInfoView == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityOrderPayBinding((RelativeLayout) rootView, addressTs, addressWm, backView,
          bg, chooseOrder, deliveryTime, homeTitle, jt, name, named, payBtn, payRecycleView, payView,
          phone, pickUpTime, recycleView, reserveMobile, selectedTimeBtn, storeName, tabs, timeTip,
          timeTip2, tsBtn1, tsBtn2, tsInfoView, tsOnlyTextView, userInfo, wmBtn1, wmBtn2, wmInfoView
          );
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // layout's id name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull return promise, so callers never
    // receive a partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
