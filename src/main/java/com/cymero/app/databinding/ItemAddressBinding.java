/*
 * Binds the item_address layout: a LinearLayout root with a TagTextView, a RelativeLayout, four
 * TextViews and an ImageView, each kept in a final field. Inflating goes through bind, which
 * checks the seven child ids in alphabetical order of their names and constructs the binding only
 * if every lookup succeeds. The first missing id ends the checks and is reported by name in a
 * NullPointerException, so a caller never receives a binding with an absent view.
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

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TagTextView, so the layout's address view must be that class or a subclass of it.
   * Another class makes the assignment in bind throw a ClassCastException.
   */
  @NonNull
  public final TagTextView address;

  @NonNull
  public final RelativeLayout cancelCollection;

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

  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull TagTextView address,
      @NonNull RelativeLayout cancelCollection, @NonNull TextView delBtn, @NonNull TextView name,
      @NonNull TextView named, @NonNull TextView phone, @NonNull ImageView xg) {
    this.rootView = rootView;
    this.address = address;
    this.cancelCollection = cancelCollection;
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
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the layout's top view. A supplied parent
    // only shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation, and this needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.address;
      TagTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // cancelCollection is looked up as a RelativeLayout, and a view of a different class there
      // fails at this assignment.
      id = R.id.cancelCollection;
      RelativeLayout cancelCollection = ViewBindings.findChildViewById(rootView, id);
      if (cancelCollection == null) {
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

      // The LinearLayout cast comes last, so a wrong root type surfaces only once all seven
      // children have been found.
      return new ItemAddressBinding((LinearLayout) rootView, address, cancelCollection, delBtn,
          name, named, phone, xg);
    }
    // Worked case: a layout missing both delBtn and phone stops at delBtn, the third id checked,
    // so only R.id.delBtn is named and phone is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
