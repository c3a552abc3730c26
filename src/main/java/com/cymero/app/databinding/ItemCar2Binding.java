/*
 * Binds the item_car2 layout: a LinearLayout root with two ImageViews and seven TextViews, each
 * exposed as a public final field. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves the nine ids in alphabetical order of their names and calls the private
 * constructor only if each lookup returns a view. When one is missing, bind stops at it and throws
 * a NullPointerException naming that id.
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

public final class ItemCar2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chooseBtn;

  @NonNull
  public final TextView dw;

  /**
   * flavorsName and fname are separate required TextViews, and both must exist with these exact
   * ids.
   */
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

  /**
   * Reached only from bind, after all nine lookups have succeeded, so none of these arguments is
   * ever null.
   */
  private ItemCar2Binding(@NonNull LinearLayout rootView, @NonNull ImageView chooseBtn,
      @NonNull TextView dw, @NonNull TextView flavorsName, @NonNull TextView fname,
      @NonNull ImageView imageView, @NonNull TextView name, @NonNull TextView number,
      @NonNull TextView price, @NonNull TextView specsName) {
    this.rootView = rootView;
    this.chooseBtn = chooseBtn;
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
  public static ItemCar2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCar2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the value returned is the layout's root and not parent.
    // parent, when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_car2, parent, false);
    if (attachToParent) {
      // This needs a non-null parent when attachToParent is true; a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCar2Binding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The checks run alphabetically: chooseBtn, dw, flavorsName, fname, imageView, name, number,
      // price, specsName. The error therefore names the first missing id in that order.
      id = R.id.chooseBtn;
      ImageView chooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBtn == null) {
        break missingId;
      }

      id = R.id.dw;
      TextView dw = ViewBindings.findChildViewById(rootView, id);
      if (dw == null) {
        break missingId;
      }

      // flavorsName sorts before fname because 'l' precedes 'n'. If both are missing, the
      // exception names flavorsName.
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

      // The LinearLayout cast happens last, so a root of another type throws a ClassCastException
      // only once all nine children are present.
      return new ItemCar2Binding((LinearLayout) rootView, chooseBtn, dw, flavorsName, fname,
          imageView, name, number, price, specsName);
    }
    // Worked case: if price and specsName are both missing, id holds R.id.price here, and the
    // message ends in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
