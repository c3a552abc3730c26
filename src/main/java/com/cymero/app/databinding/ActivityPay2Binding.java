/*
 * Gives typed access to the activity_pay2 layout: its LinearLayout root plus five child views, one
 * of them a VerificationCodeInputView from an external library. inflate creates the view tree and
 * hands it to bind. bind looks up each id in a fixed order and either returns a fully populated
 * binding or throws, so no field is ever null.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;
import com.wynsbin.vciv.VerificationCodeInputView;

public final class ActivityPay2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final TextView loginBtn;

  /**
   * bind gets this view from a generic lookup and casts it on assignment, so the layout must
   * declare this widget class or a subclass; any other class throws ClassCastException in bind.
   */
  @NonNull
  public final VerificationCodeInputView numberPassword;

  private ActivityPay2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout backView,
      @NonNull RelativeLayout homeTitle, @NonNull LinearLayout layoutForm,
      @NonNull TextView loginBtn, @NonNull VerificationCodeInputView numberPassword) {
    this.rootView = rootView;
    this.backView = backView;
    this.homeTitle = homeTitle;
    this.layoutForm = layoutForm;
    this.loginBtn = loginBtn;
    this.numberPassword = numberPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPay2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPay2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPay2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Lookups run in field order, and when several views are missing only the first one reached is
    // named. For example, if both layout_form and numberPassword are absent, the message names
    // layout_form.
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

      id = R.id.layout_form;
      LinearLayout layoutForm = ViewBindings.findChildViewById(rootView, id);
      if (layoutForm == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.numberPassword;
      VerificationCodeInputView numberPassword = ViewBindings.findChildViewById(rootView, id);
      if (numberPassword == null) {
        break missingId;
      }

      return new ActivityPay2Binding((LinearLayout) rootView, backView, homeTitle, layoutForm,
          loginBtn, numberPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
