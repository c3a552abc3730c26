/*
 * Turns the activity_address2 layout into typed references: inflate builds the tree and hands its
 * root to bind, which finds backView, homeTitle, the TagTextView textView and the ImageView xg by
 * id. Any missing id ends bind with a NullPointerException, so a binding is never half filled.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;
import com.view.text.view.TagTextView;

public final class ActivityAddress2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final TagTextView textView;

  @NonNull
  public final ImageView xg;

  private ActivityAddress2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout backView,
      @NonNull RelativeLayout homeTitle, @NonNull TagTextView textView, @NonNull ImageView xg) {
    this.rootView = rootView;
    this.backView = backView;
    this.homeTitle = homeTitle;
    this.textView = textView;
    this.xg = xg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left detached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddress2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.textView;
      // findChildViewById is generic, so the result is cast to TagTextView on assignment; a view
      // of another class with this id throws ClassCastException rather than taking the null
      // branch.
      TagTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.xg;
      ImageView xg = ViewBindings.findChildViewById(rootView, id);
      if (xg == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root must be a LinearLayout for the
      // cast to pass.
      return new ActivityAddress2Binding((LinearLayout) rootView, backView, homeTitle, textView,
          xg);
    }
    // Only the first absent id is reported: if textView and xg are both missing, the message names
    // textView, since its lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
