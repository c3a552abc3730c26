/*
 * Binds the time dialog layout to a RecyclerView and two text views under a RelativeLayout root.
 * inflate builds the view tree and passes it to bind, and bind can also be called on a tree
 * inflated elsewhere. Every child is required: bind returns a binding only when all three are
 * found, and otherwise throws a NullPointerException naming the first missing ID.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class ActivityDialogTimeBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the root view passed to bind, not a parent it was
   * attached to.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RecyclerView, so a view of any other class under this ID fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView textQd;

  @NonNull
  public final TextView textQx;

  private ActivityDialogTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleView, @NonNull TextView textQd, @NonNull TextView textQx) {
    this.rootView = rootView;
    this.recycleView = recycleView;
    this.textQd = textQd;
    this.textQx = textQx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the return value the layout root; attaching by hand below gives
    // the same result for callers that want it attached.
    View root = inflater.inflate(R.layout.activity_dialog_time, parent, false);
    // A true flag with a null parent fails at addView, so attachment needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDialogTimeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookup order decides the report: if both recycleView and textQx are missing, only
      // recycleView is named, since the first break ends the search.
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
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

      // All three children are non-null at this point, which keeps the NonNull field annotations
      // true.
      return new ActivityDialogTimeBinding((RelativeLayout) rootView, recycleView, textQd, textQx);
    }
    // getResourceName yields a string of the form package:id/name for the ID that was being looked
    // up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
