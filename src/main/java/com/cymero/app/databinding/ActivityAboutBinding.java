/*
 * Turns the activity_about layout into one object of typed view references. inflate builds the
 * view tree and passes its root to bind, which looks up backView, homeTitle, qyjj, version, yhxy
 * and ystk by id and stores them with the root in final fields. bind can also be used alone on a
 * tree inflated elsewhere. An instance exists only when every lookup succeeded, so no field is
 * ever null.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final RelativeLayout qyjj;

  @NonNull
  public final TextView version;

  @NonNull
  public final RelativeLayout yhxy;

  @NonNull
  public final RelativeLayout ystk;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backView,
      @NonNull RelativeLayout homeTitle, @NonNull RelativeLayout qyjj, @NonNull TextView version,
      @NonNull RelativeLayout yhxy, @NonNull RelativeLayout ystk) {
    this.rootView = rootView;
    this.backView = backView;
    this.homeTitle = homeTitle;
    this.qyjj = qyjj;
    this.version = version;
    this.yhxy = yhxy;
    this.ystk = ystk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it build layout params for the
    // root from that parent without adding it. The add is done below only on request, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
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

      id = R.id.qyjj;
      RelativeLayout qyjj = ViewBindings.findChildViewById(rootView, id);
      if (qyjj == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.yhxy;
      RelativeLayout yhxy = ViewBindings.findChildViewById(rootView, id);
      if (yhxy == null) {
        break missingId;
      }

      id = R.id.ystk;
      RelativeLayout ystk = ViewBindings.findChildViewById(rootView, id);
      if (ystk == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other root type throws
      // ClassCastException here, after all six lookups have passed.
      return new ActivityAboutBinding((LinearLayout) rootView, backView, homeTitle, qyjj, version,
          yhxy, ystk);
    }
    // Example: with backView and homeTitle found but qyjj absent, id still holds R.id.qyjj, and
    // the message ends with its name in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
