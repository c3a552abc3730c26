/*
 * Binds the second order-payment layout, R.layout.activity_order_pay2, to three required views:
 * backView, homeTitle and tabs. inflate loads the layout and calls bind, which finds each view by
 * id in that order and builds the binding only when all three exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

/**
 * 订单支付2
 */
public final class ActivityOrderPay2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final LinearLayout tabs;

  private ActivityOrderPay2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout backView,
      @NonNull RelativeLayout homeTitle, @NonNull LinearLayout tabs) {
    this.rootView = rootView;
    this.backView = backView;
    this.homeTitle = homeTitle;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderPay2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes get no LayoutParams from the inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_pay2, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPay2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // If backView is found but homeTitle is not, id is R.id.homeTitle at the break, so the message
    // names homeTitle and tabs is never looked up.
    missingId: {
      id = R.id.backView;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      RelativeLayout homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.tabs;
      LinearLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other top element fails here with
      // ClassCastException.
      return new ActivityOrderPay2Binding((LinearLayout) rootView, backView, homeTitle, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
