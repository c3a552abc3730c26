/*
 * Gives typed access to the eight required children of the item_order2 layout, seven TextViews and
 * one ImageView, under a LinearLayout root. Both inflate methods end in bind. bind looks up each
 * child by id in a fixed order and builds the binding through the private constructor only if all
 * are found; otherwise it throws for the first missing id. getRoot returns the root view for
 * display.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

/**
 * Every field is final and set only from bind, so a binding stays tied to the single tree it was
 * built from.
 */
public final class ItemOrder2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dw;

  @NonNull
  public final TextView flavorsName;

  @NonNull
  public final TextView fname;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView specsName;

  private ItemOrder2Binding(@NonNull LinearLayout rootView, @NonNull TextView dw,
      @NonNull TextView flavorsName, @NonNull TextView fname, @NonNull ImageView imageView,
      @NonNull TextView name, @NonNull TextView number, @NonNull TextView price,
      @NonNull TextView specsName) {
    this.rootView = rootView;
    this.dw = dw;
    this.flavorsName = flavorsName;
    this.fname = fname;
    this.imageView = imageView;
    this.name = name;
    this.number = number;
    this.price = price;
    this.specsName = specsName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrder2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrder2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create fitting layout params; attachToRoot stays false so that
    // the returned view is the layout root and can be passed to bind.
    View root = inflater.inflate(R.layout.item_order2, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrder2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order and stop at the first null, leaving id on that view. For example,
    // if dw and flavorsName are present but fname is missing, id ends as R.id.fname.
    missingId: {
      id = R.id.dw;
      TextView dw = ViewBindings.findChildViewById(rootView, id);
      if (dw == null) {
        break missingId;
      }

      id = R.id.flavorsName;
      TextView flavorsName = ViewBindings.findChildViewById(rootView, id);
      if (flavorsName == null) {
        break missingId;
      }

      id = R.id.fname;
      TextView fname = ViewBindings.findChildViewById(rootView, id);
      if (fname == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.specsName;
      TextView specsName = ViewBindings.findChildViewById(rootView, id);
      if (specsName == null) {
        break missingId;
      }

      // Reached only when all eight lookups are non-null; the LinearLayout cast throws
      // ClassCastException if the layout root has another type.
      return new ItemOrder2Binding((LinearLayout) rootView, dw, flavorsName, fname, imageView, name,
          number, price, specsName);
    }
    // Converts the failing id to its full resource name, for example com.cymero.app:id/fname, so
    // the exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
