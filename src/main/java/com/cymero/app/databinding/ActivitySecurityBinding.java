/*
 * Binds the activity_security layout: a LinearLayout root with a backView LinearLayout, a
 * homeTitle RelativeLayout and three more RelativeLayouts, loginPassword, payPassword and zxzh.
 * Inflating and binding are separate steps, so a caller can either build the tree with inflate or
 * bind a tree that already exists. Either way, every field is checked non-null before the binding
 * is built.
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

public final class ActivitySecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final RelativeLayout loginPassword;

  /**
   * In ActivityPayBinding the payPassword id is an EditText, but here it must be a RelativeLayout.
   * The same R.id value can belong to different widget types in different layouts.
   */
  @NonNull
  public final RelativeLayout payPassword;

  @NonNull
  public final RelativeLayout zxzh;

  private ActivitySecurityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backView,
      @NonNull RelativeLayout homeTitle, @NonNull RelativeLayout loginPassword,
      @NonNull RelativeLayout payPassword, @NonNull RelativeLayout zxzh) {
    this.rootView = rootView;
    this.backView = backView;
    this.homeTitle = homeTitle;
    this.loginPassword = loginPassword;
    this.payPassword = payPassword;
    this.zxzh = zxzh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the right layout params without
    // adding it. The addView below then attaches it only when asked.
    View root = inflater.inflate(R.layout.activity_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    // Five lookups in field order; the first one that returns null sets id and exits. For example,
    // a layout that lacks only zxzh passes the first four checks and the error names zxzh.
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

      id = R.id.loginPassword;
      RelativeLayout loginPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.payPassword;
      RelativeLayout payPassword = ViewBindings.findChildViewById(rootView, id);
      if (payPassword == null) {
        break missingId;
      }

      id = R.id.zxzh;
      RelativeLayout zxzh = ViewBindings.findChildViewById(rootView, id);
      if (zxzh == null) {
        break missingId;
      }

      return new ActivitySecurityBinding((LinearLayout) rootView, backView, homeTitle,
          loginPassword, payPassword, zxzh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
