/*
 * Turns the activity_dialog_pay_password layout into typed references. bind finds the EditText
 * edit, the VerificationCodeInputView numberPassword from com.wynsbin.vciv and the TextView
 * submitBtn below a RelativeLayout root, and inflate first builds that tree. A binding exists only
 * when all three were found.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;
import com.wynsbin.vciv.VerificationCodeInputView;

public final class ActivityDialogPayPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edit;

  @NonNull
  public final VerificationCodeInputView numberPassword;

  @NonNull
  public final TextView submitBtn;

  private ActivityDialogPayPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edit, @NonNull VerificationCodeInputView numberPassword,
      @NonNull TextView submitBtn) {
    this.rootView = rootView;
    this.edit = edit;
    this.numberPassword = numberPassword;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogPayPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogPayPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's layout params here. The root joins it through
    // addView below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dialog_pay_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogPayPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.numberPassword;
      // The generic result is cast to VerificationCodeInputView on assignment, so a different view
      // class under this id throws ClassCastException rather than taking the null branch.
      VerificationCodeInputView numberPassword = ViewBindings.findChildViewById(rootView, id);
      if (numberPassword == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded; the root must be a RelativeLayout for the
      // cast.
      return new ActivityDialogPayPasswordBinding((RelativeLayout) rootView, edit, numberPassword,
          submitBtn);
    }
    // Example: with edit found and numberPassword missing, id is R.id.numberPassword and its
    // resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
