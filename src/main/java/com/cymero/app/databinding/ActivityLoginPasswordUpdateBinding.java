/*
 * Wraps the inflated activity_login_password_update layout, holding its root LinearLayout and a
 * final reference to each of eleven child views so callers need no lookups of their own. Callers
 * either use inflate, which builds the view tree, optionally attaches it, and then calls bind, or
 * they call bind on a view tree they already inflated. bind finds every view by id under the root.
 * It then either creates an instance through the private constructor or throws a
 * NullPointerException that names the first id it could not find.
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

/**
 * Class containing named views
 */
public final class ActivityLoginPasswordUpdateBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot. bind casts the given root to
   * LinearLayout, so the layout's top element must be a LinearLayout or bind fails with
   * ClassCastException.
   */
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
  public final EditText newPassword1;

  @NonNull
  public final EditText newPassword2;

  @NonNull
  public final EditText oldPassword;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final LinearLayout zymView;

  /**
   * The constructor is private, so every instance comes from bind, which passes only views it has
   * already checked for null. Each field is set once here and never reassigned.
   */
  private ActivityLoginPasswordUpdateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backView, @NonNull EditText captcha,
      @NonNull RelativeLayout homeTitle, @NonNull LinearLayout layoutForm,
      @NonNull TextView loginBtn, @NonNull EditText newPassword1, @NonNull EditText newPassword2,
      @NonNull EditText oldPassword, @NonNull EditText phoneNumber, @NonNull TextView tvCode,
      @NonNull LinearLayout zymView) {
    this.rootView = rootView;
    this.backView = backView;
    this.captcha = captcha;
    this.homeTitle = homeTitle;
    this.layoutForm = layoutForm;
    this.loginBtn = loginBtn;
    this.newPassword1 = newPassword1;
    this.newPassword2 = newPassword2;
    this.oldPassword = oldPassword;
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
  public static ActivityLoginPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container. The
    // false flag keeps the attach step below from touching the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPasswordUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because LayoutInflater would otherwise return the parent
    // rather than the layout's own root, and bind needs that root. The parent is still passed so
    // that its layout params are applied to root.
    View root = inflater.inflate(R.layout.activity_login_password_update, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPasswordUpdateBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // Any failed lookup breaks out of this block past the return. At that point id still holds the
    // id that failed, and the error path uses it.
    missingId: {
      id = R.id.backView;
      // If a view exists at this id but is not a LinearLayout, the assignment throws
      // ClassCastException and the null check is never reached.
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

      id = R.id.newPassword1;
      EditText newPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (newPassword1 == null) {
        break missingId;
      }

      id = R.id.newPassword2;
      EditText newPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (newPassword2 == null) {
        break missingId;
      }

      id = R.id.oldPassword;
      EditText oldPassword = ViewBindings.findChildViewById(rootView, id);
      if (oldPassword == null) {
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

      // This line is reached only when all eleven lookups succeeded. The cast holds only if the
      // layout's root is a LinearLayout.
      return new ActivityLoginPasswordUpdateBinding((LinearLayout) rootView, backView, captcha,
          homeTitle, layoutForm, loginBtn, newPassword1, newPassword2, oldPassword, phoneNumber,
          tvCode, zymView);
    }
    // Example: if tvCode is absent, id still equals R.id.tvCode, so the message ends with that
    // entry's name in package:type/entry form, and zymView is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
