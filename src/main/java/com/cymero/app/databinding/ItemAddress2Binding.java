/*
 * Wraps the item_address2 layout: a LinearLayout root with two TextView children, address and mr,
 * and an ImageView child, xg. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds the three children by id and builds an instance only when all three exist; otherwise
 * it throws a NullPointerException naming the first missing id.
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

public final class ItemAddress2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView mr;

  @NonNull
  public final ImageView xg;

  private ItemAddress2Binding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView mr, @NonNull ImageView xg) {
    this.rootView = rootView;
    this.address = address;
    this.mr = mr;
    this.xg = xg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddress2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach. The root's layout_ attributes then
    // have no parent ViewGroup to produce LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is the layout's own top view. With true, inflate
    // would return parent, which holds none of the ids bind looks for.
    View root = inflater.inflate(R.layout.item_address2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddress2Binding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.mr;
      TextView mr = ViewBindings.findChildViewById(rootView, id);
      if (mr == null) {
        break missingId;
      }

      id = R.id.xg;
      ImageView xg = ViewBindings.findChildViewById(rootView, id);
      if (xg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after address, mr and xg are all found. Any other
      // root type throws a ClassCastException at this point.
      return new ItemAddress2Binding((LinearLayout) rootView, address, mr, xg);
    }
    // id still holds the constant from the failed lookup, so the message names the exact child
    // that was absent, in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
