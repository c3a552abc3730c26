/*
 * Binds the activity_set layout, exposing its LinearLayout root, a backView LinearLayout and four
 * RelativeLayout children: homeTitle, loginOutBtn, messageSet and zhaq. Each inflate overload
 * feeds bind, which is the only construction path and throws if any of the five views is missing.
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

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final RelativeLayout homeTitle;

  /**
   * Held as a RelativeLayout rather than a TextView, so a click listener set on it covers the
   * whole container.
   */
  @NonNull
  public final RelativeLayout loginOutBtn;

  @NonNull
  public final RelativeLayout messageSet;

  @NonNull
  public final RelativeLayout zhaq;

  /**
   * The fields are final and set only once, here, so a binding always points at the views found
   * during its bind call; binding a different tree needs a new instance.
   */
  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backView,
      @NonNull RelativeLayout homeTitle, @NonNull RelativeLayout loginOutBtn,
      @NonNull RelativeLayout messageSet, @NonNull RelativeLayout zhaq) {
    this.rootView = rootView;
    this.backView = backView;
    this.homeTitle = homeTitle;
    this.loginOutBtn = loginOutBtn;
    this.messageSet = messageSet;
    this.zhaq = zhaq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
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

      id = R.id.loginOutBtn;
      RelativeLayout loginOutBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginOutBtn == null) {
        break missingId;
      }

      id = R.id.messageSet;
      RelativeLayout messageSet = ViewBindings.findChildViewById(rootView, id);
      if (messageSet == null) {
        break missingId;
      }

      // This is the last lookup; if it succeeds, every argument passed below is known to be
      // non-null.
      id = R.id.zhaq;
      RelativeLayout zhaq = ViewBindings.findChildViewById(rootView, id);
      if (zhaq == null) {
        break missingId;
      }

      return new ActivitySetBinding((LinearLayout) rootView, backView, homeTitle, loginOutBtn,
          messageSet, zhaq);
    }
    // Runs only after a break, so id holds the resource that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
