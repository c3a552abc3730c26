/*
 * Binds the item_specs layout, whose LinearLayout root must contain a TextView with id title.
 * inflate inflates the layout and passes the root to bind. bind either finds that single child and
 * builds the binding, or throws a NullPointerException naming the id.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class ItemSpecsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private ItemSpecsBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent;
    // attachToParent true also requires parent to be non-null for addView.
    View root = inflater.inflate(R.layout.item_specs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecsBinding bind(@NonNull View rootView) {
    // With only one child there is no chain of lookups, so the id is used directly instead of
    // being tracked in a variable.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      // getResourceName produces the full name, com.cymero.app:id/title, for the error message.
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root of item_specs to be a LinearLayout, otherwise a
    // ClassCastException is thrown here.
    return new ItemSpecsBinding((LinearLayout) rootView, title);
  }
}
