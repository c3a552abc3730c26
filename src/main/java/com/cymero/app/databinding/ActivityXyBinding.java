/*
 * Maps the activity_xy layout onto typed final fields: a LinearLayout root holding four TextViews
 * and a WebView. inflate hands the root to bind, which checks btj, name1, tj, webView and xy in
 * that order. bind throws naming the first id that is absent, and otherwise passes the views to
 * the private constructor.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class ActivityXyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btj;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView tj;

  /**
   * This is the one child that is not a TextView. A wrong view class under R.id.webView surfaces
   * as a ClassCastException at the lookup, not as a missing-view error.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView xy;

  private ActivityXyBinding(@NonNull LinearLayout rootView, @NonNull TextView btj,
      @NonNull TextView name1, @NonNull TextView tj, @NonNull WebView webView,
      @NonNull TextView xy) {
    this.rootView = rootView;
    this.btj = btj;
    this.name1 = name1;
    this.tj = tj;
    this.webView = webView;
    this.xy = xy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without container LayoutParams and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_xy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block keeps a single throw site: each failed lookup breaks out with id still
    // set. So if only xy is missing, the four earlier views are discarded and xy's name is
    // reported.
    missingId: {
      id = R.id.btj;
      TextView btj = ViewBindings.findChildViewById(rootView, id);
      if (btj == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = ViewBindings.findChildViewById(rootView, id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.tj;
      TextView tj = ViewBindings.findChildViewById(rootView, id);
      if (tj == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.xy;
      TextView xy = ViewBindings.findChildViewById(rootView, id);
      if (xy == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout.
      return new ActivityXyBinding((LinearLayout) rootView, btj, name1, tj, webView, xy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
