/*
 * Binds the loading_dialog_layout view tree: a LinearLayout root with a TextView for a message and
 * a ProgressBar. inflate builds the views detached, optionally adds them to a parent, and passes
 * the root to bind. bind locates both children and fails fast if either is missing. The fields are
 * final, so a binding always refers to the views of one inflation.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class LoadingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mMessageTextView;

  @NonNull
  public final ProgressBar mProgressBar;

  private LoadingDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mMessageTextView, @NonNull ProgressBar mProgressBar) {
    this.rootView = rootView;
    this.mMessageTextView = mMessageTextView;
    this.mProgressBar = mProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters. Attaching is deferred to the check below so
    // that bind always gets the inflated root.
    View root = inflater.inflate(R.layout.loading_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks the message view first, then the progress bar. Whichever is missing first is named in
    // the exception, since id is updated before each lookup.
    missingId: {
      id = R.id.m_message_text_view;
      TextView mMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (mMessageTextView == null) {
        break missingId;
      }

      id = R.id.m_progress_bar;
      ProgressBar mProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (mProgressBar == null) {
        break missingId;
      }

      return new LoadingDialogLayoutBinding((LinearLayout) rootView, mMessageTextView,
          mProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
