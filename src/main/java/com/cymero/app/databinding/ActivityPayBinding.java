/*
 * Binds the activity_pay layout, exposing its LinearLayout root and ten children: four EditText
 * inputs, two TextViews, three LinearLayouts and a RelativeLayout. A caller gets an instance from
 * either inflate overload, which builds the tree and defers to bind, or from bind directly on an
 * existing tree. bind resolves all ten ids before constructing, so a partly bound object is never
 * produced.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final EditText captcha;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText payPassword;

  @NonNull
  public final EditText payPassword2;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final LinearLayout zymView;

  /**
   * Takes the eleven views in the same order bind looks them up, root first; it only stores them
   * and makes no checks of its own.
   */
  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backView,
      @NonNull EditText captcha, @NonNull RelativeLayout homeTitle,
      @NonNull LinearLayout layoutForm, @NonNull TextView loginBtn,
      @NonNull EditText payPassword, @NonNull EditText payPassword2,
      @NonNull EditText phoneNumber, @NonNull TextView tvCode, @NonNull LinearLayout zymView) {
    this.rootView = rootView;
    this.backView = backView;
    this.captcha = captcha;
    this.homeTitle = homeTitle;
    this.layoutForm = layoutForm;
    this.loginBtn = loginBtn;
    this.payPassword = payPassword;
    this.payPassword2 = payPassword2;
    this.phoneNumber = phoneNumber;
    this.tvCode = tvCode;
    this.zymView = zymView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, so the root is created
    // once and parent.addView attaches it. A null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.backView;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.captcha;
      EditText captcha = ViewBindings.findChildViewById(rootView, id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      RelativeLayout homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      // The id here is layout_form with an underscore, not layoutForm; any other lookup of this
      // view must use the underscore name.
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

      id = R.id.payPassword;
      EditText payPassword = ViewBindings.findChildViewById(rootView, id);
      if (payPassword == null) {
        break missingId;
      }

      id = R.id.payPassword2;
      EditText payPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (payPassword2 == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.tvCode;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.zymView;
      LinearLayout zymView = ViewBindings.findChildViewById(rootView, id);
      if (zymView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root cast requires the layout's top
      // element to be a LinearLayout.
      return new ActivityPayBinding((LinearLayout) rootView, backView, captcha, homeTitle,
          layoutForm, loginBtn, payPassword, payPassword2, phoneNumber, tvCode, zymView);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so a missing captcha
    // gives a message ending in id/captcha rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
