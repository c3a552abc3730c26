/*
 * Turns the activity_dialog_name layout into typed references: bind finds the EditText
 * noteTextView and the TextViews submitBtn and textNumber below a RelativeLayout root, and inflate
 * first builds that tree. A binding is created only when all three are present.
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

public final class ActivityDialogNameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText noteTextView;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final TextView textNumber;

  private ActivityDialogNameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText noteTextView, @NonNull TextView submitBtn, @NonNull TextView textNumber) {
    this.rootView = rootView;
    this.noteTextView = noteTextView;
    this.submitBtn = submitBtn;
    this.textNumber = textNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the only add is the explicit addView below. That add is made just
    // when attachToParent is true and then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dialog_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.noteTextView;
      // Searches only the descendants of rootView; if rootView is not a ViewGroup this returns
      // null and the exception names noteTextView.
      EditText noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; another root type throws ClassCastException.
      return new ActivityDialogNameBinding((RelativeLayout) rootView, noteTextView, submitBtn,
          textNumber);
    }
    // Example: with noteTextView present and submitBtn missing, id is R.id.submitBtn even if
    // textNumber is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
