/*
 * Binds the activity_suggestion layout to typed references for its seven required child views, two
 * of them editable text fields and one a RecyclerView. inflate creates the tree and delegates to
 * bind, which resolves the views by id in a fixed order and creates the binding only when all are
 * present; the first absent one produces a NullPointerException naming its resource. Fields are
 * final and assigned once, and getRoot returns the RelativeLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class ActivitySuggestionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText noteTextView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView textNumber;

  /**
   * Private; bind is the only caller and passes views already confirmed non-null.
   */
  private ActivitySuggestionBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout backView, @NonNull RelativeLayout homeTitle, @NonNull TextView loginBtn,
      @NonNull EditText mobile, @NonNull EditText noteTextView, @NonNull RecyclerView recycleView,
      @NonNull TextView textNumber) {
    this.rootView = rootView;
    this.backView = backView;
    this.homeTitle = homeTitle;
    this.loginBtn = loginBtn;
    this.mobile = mobile;
    this.noteTextView = noteTextView;
    this.recycleView = recycleView;
    this.textNumber = textNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the layout root for bind; a true attachToParent
    // adds it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so a break leaves id naming the view just
    // missed: if backView and homeTitle are found but loginBtn is not, the error names loginBtn.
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

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.mobile;
      EditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.noteTextView;
      EditText noteTextView = ViewBindings.findChildViewById(rootView, id);
      if (noteTextView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      // Reached only with all seven views found; throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivitySuggestionBinding((RelativeLayout) rootView, backView, homeTitle, loginBtn,
          mobile, noteTextView, recycleView, textNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
