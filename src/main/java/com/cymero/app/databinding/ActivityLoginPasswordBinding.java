/*
 * Binds the views of the activity_login_password layout to typed final fields, with a LinearLayout
 * root. Inflation runs through either inflate overload into bind, which looks up ten ids in a
 * fixed order. The first missing id is reported in a NullPointerException; otherwise the private
 * constructor stores every reference, so no public field is null.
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

public final class ActivityLoginPasswordBinding implements ViewBinding {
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
   * Private, so bind is the only caller and the non-null guarantee rests on its checks.
   */
  private ActivityLoginPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backView, @NonNull EditText captcha,
      @NonNull RelativeLayout homeTitle, @NonNull LinearLayout layoutForm,
      @NonNull TextView loginBtn, @NonNull EditText payPassword, @NonNull EditText payPassword2,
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

  /**
   * With a null parent and no attaching, no layout parameters are built for the root from its
   * layout_ attributes.
   */
  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since addView is called on it directly.
   */
  @NonNull
  public static ActivityLoginPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false because with true the inflater would return parent, and bind would
    // then search the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.activity_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the final cast throws ClassCastException, and each id must
   * name a view of its field's class.
   */
  @NonNull
  public static ActivityLoginPasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets a break carry the failing id out; if payPassword2 is
      // missing, id holds R.id.payPassword2 and phoneNumber, tvCode and zymView are not checked.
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

      // The id is layout_form while the field is layoutForm, so an error names layout_form.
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

      // Runs only once all ten lookups found their view.
      return new ActivityLoginPasswordBinding((LinearLayout) rootView, backView, captcha,
          homeTitle, layoutForm, loginBtn, payPassword, payPassword2, phoneNumber, tvCode, zymView);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
