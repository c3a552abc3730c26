/*
 * Binds the item_address_select layout. It has the same seven children as item_address, plus an
 * ImageView with id chooseBtn, all under a LinearLayout root. Each inflate overload inflates the
 * layout and passes its root to bind. bind looks up the eight ids in alphabetical order of their
 * names and calls the private constructor only when all are present. Otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;
import com.view.text.view.TagTextView;

public final class ItemAddressSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagTextView address;

  @NonNull
  public final RelativeLayout cancelCollection;

  /**
   * This child is required here even though item_address has no such view, so that layout cannot
   * be bound through this class.
   */
  @NonNull
  public final ImageView chooseBtn;

  @NonNull
  public final TextView delBtn;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView named;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView xg;

  /**
   * The constructor is private and receives views only from bind, after every null check has
   * passed, so each public field is set exactly once to a non-null view.
   */
  private ItemAddressSelectBinding(@NonNull LinearLayout rootView, @NonNull TagTextView address,
      @NonNull RelativeLayout cancelCollection, @NonNull ImageView chooseBtn,
      @NonNull TextView delBtn, @NonNull TextView name, @NonNull TextView named,
      @NonNull TextView phone, @NonNull ImageView xg) {
    this.rootView = rootView;
    this.address = address;
    this.cancelCollection = cancelCollection;
    this.chooseBtn = chooseBtn;
    this.delBtn = delBtn;
    this.name = name;
    this.named = named;
    this.phone = phone;
    this.xg = xg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root and not parent.
    // Attaching, when asked for, happens on the next line.
    View root = inflater.inflate(R.layout.item_address_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressSelectBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.address;
      TagTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cancelCollection;
      RelativeLayout cancelCollection = ViewBindings.findChildViewById(rootView, id);
      if (cancelCollection == null) {
        break missingId;
      }

      // chooseBtn falls third in the alphabetical checks, after address and cancelCollection. If
      // those two are also missing, the error names address instead.
      id = R.id.chooseBtn;
      ImageView chooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBtn == null) {
        break missingId;
      }

      id = R.id.delBtn;
      TextView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.named;
      TextView named = ViewBindings.findChildViewById(rootView, id);
      if (named == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.xg;
      ImageView xg = ViewBindings.findChildViewById(rootView, id);
      if (xg == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The cast is reached only after all eight children are
      // found, and a different root class throws a ClassCastException.
      return new ItemAddressSelectBinding((LinearLayout) rootView, address, cancelCollection,
          chooseBtn, delBtn, name, named, phone, xg);
    }
    // getResourceName turns the int id back into its package:id/entry name, so the message shows,
    // for example, com.cymero.app:id/chooseBtn and not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
