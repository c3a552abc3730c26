/*
 * Binds the views of the activity_login layout to typed final fields under a LinearLayout root.
 * The inflate overloads inflate the layout and pass its root to bind, which looks up seventeen ids
 * in a fixed order and throws a NullPointerException naming the first one that is missing. When
 * every lookup succeeds, the private constructor stores the references, so no public field is
 * null. backView is an ImageView here but a LinearLayout in the other bindings, so code shared
 * across screens cannot assume one type for it.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

/**
 * Each field is assigned once in the constructor and never changes, so an instance stays tied to
 * the single view tree passed to bind.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backView;

  @NonNull
  public final EditText captcha;

  @NonNull
  public final ImageView del;

  @NonNull
  public final LinearLayout layoutForm;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final LinearLayout loginView;

  @NonNull
  public final TextView mmdl;

  @NonNull
  public final ImageView open1;

  @NonNull
  public final ImageView open2;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout passwordView;

  @NonNull
  public final EditText phoneNumber;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView wjmm;

  @NonNull
  public final CheckBox xy1;

  @NonNull
  public final TextView xy2;

  @NonNull
  public final LinearLayout zymView;

  /**
   * Private, so instances come only from bind; it copies references without checking them.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backView,
      @NonNull EditText captcha, @NonNull ImageView del, @NonNull LinearLayout layoutForm,
      @NonNull TextView loginBtn, @NonNull LinearLayout loginView, @NonNull TextView mmdl,
      @NonNull ImageView open1, @NonNull ImageView open2, @NonNull EditText password,
      @NonNull LinearLayout passwordView, @NonNull EditText phoneNumber, @NonNull TextView tvCode,
      @NonNull TextView wjmm, @NonNull CheckBox xy1, @NonNull TextView xy2,
      @NonNull LinearLayout zymView) {
    this.rootView = rootView;
    this.backView = backView;
    this.captcha = captcha;
    this.del = del;
    this.layoutForm = layoutForm;
    this.loginBtn = loginBtn;
    this.loginView = loginView;
    this.mmdl = mmdl;
    this.open1 = open1;
    this.open2 = open2;
    this.password = password;
    this.passwordView = passwordView;
    this.phoneNumber = phoneNumber;
    this.tvCode = tvCode;
    this.wjmm = wjmm;
    this.xy1 = xy1;
    this.xy2 = xy2;
    this.zymView = zymView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters from the root's
   * layout_ attributes.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it without
   * a check.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, because with true the inflater returns the parent and bind
    // would then search the parent instead of the layout's root.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout holding these ids; a root of another class
   * fails at the cast after all lookups, and an id on a view of the wrong class fails its
   * assignment with ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that a break carries the failing id out of the block. If
      // captcha is missing, id stays R.id.captcha and the sixteen later views are never looked up.
      id = R.id.backView;
      ImageView backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.captcha;
      EditText captcha = ViewBindings.findChildViewById(rootView, id);
      if (captcha == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      // The resource id is layout_form while the field is layoutForm, so a missing-view message
      // names layout_form.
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

      id = R.id.loginView;
      LinearLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.mmdl;
      TextView mmdl = ViewBindings.findChildViewById(rootView, id);
      if (mmdl == null) {
        break missingId;
      }

      id = R.id.open1;
      ImageView open1 = ViewBindings.findChildViewById(rootView, id);
      if (open1 == null) {
        break missingId;
      }

      id = R.id.open2;
      ImageView open2 = ViewBindings.findChildViewById(rootView, id);
      if (open2 == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordView;
      LinearLayout passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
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

      id = R.id.wjmm;
      TextView wjmm = ViewBindings.findChildViewById(rootView, id);
      if (wjmm == null) {
        break missingId;
      }

      // The typed local requires a CheckBox under this id; any other view class throws
      // ClassCastException here.
      id = R.id.xy1;
      CheckBox xy1 = ViewBindings.findChildViewById(rootView, id);
      if (xy1 == null) {
        break missingId;
      }

      id = R.id.xy2;
      TextView xy2 = ViewBindings.findChildViewById(rootView, id);
      if (xy2 == null) {
        break missingId;
      }

      id = R.id.zymView;
      LinearLayout zymView = ViewBindings.findChildViewById(rootView, id);
      if (zymView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view.
      return new ActivityLoginBinding((LinearLayout) rootView, backView, captcha, del, layoutForm,
          loginBtn, loginView, mmdl, open1, open2, password, passwordView, phoneNumber, tvCode,
          wjmm, xy1, xy2, zymView);
    }
    // The resource name in package:type/entry form makes the message show which id failed, such as
    // id/captcha.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
