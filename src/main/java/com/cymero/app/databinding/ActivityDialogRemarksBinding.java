/*
 * Wraps the remarks dialog layout, whose root is a RelativeLayout, and exposes its editable note
 * field and three text views as typed final fields. Both inflate overloads end in bind. bind finds
 * each child by ID and calls the private constructor, so every instance holds all four views, and
 * a layout lacking one of them fails with an exception instead.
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

public final class ActivityDialogRemarksBinding implements ViewBinding {
  /**
   * Private, and handed out through getRoot; bind sets it to the exact view it was given, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText noteTextView;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textQd;

  @NonNull
  public final TextView textQx;

  private ActivityDialogRemarksBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText noteTextView, @NonNull TextView textNumber, @NonNull TextView textQd,
      @NonNull TextView textQx) {
    this.rootView = rootView;
    this.noteTextView = noteTextView;
    this.textNumber = textNumber;
    this.textQd = textQd;
    this.textQx = textQx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout root comes back detached and takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // rather than the layout root that bind needs; the parent is still passed so the root gets
    // layout params from it.
    View root = inflater.inflate(R.layout.activity_dialog_remarks, parent, false);
    // The caller must supply a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogRemarksBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Because id is set before each lookup, a missing textNumber leaves id at R.id.textNumber,
      // and the message ends with its package:id/textNumber name.
      id = R.id.noteTextView;
      EditText noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.textQd;
      TextView textQd = ViewBindings.findChildViewById(rootView, id);
      if (textQd == null) {
        break missingId;
      }

      id = R.id.textQx;
      TextView textQx = ViewBindings.findChildViewById(rootView, id);
      if (textQx == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast then throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityDialogRemarksBinding((RelativeLayout) rootView, noteTextView, textNumber,
          textQd, textQx);
    }
    // Turns the numeric ID left by the failed lookup into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
