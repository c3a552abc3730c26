/*
 * Binds the item_order_dish layout, a LinearLayout root with six required children: five TextViews
 * and one ImageView. Both inflate methods inflate the layout and pass the root to bind. bind looks
 * up the children one by one and builds the binding through the private constructor only when all
 * are present; otherwise it throws, naming the first missing id.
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
 * Instances exist only after a full, successful bind, so each public field refers to a live child
 * of the root returned by getRoot.
 */
public final class ItemOrderDishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flavorsName;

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

  private ItemOrderDishBinding(@NonNull LinearLayout rootView, @NonNull TextView flavorsName,
      @NonNull ImageView imageView, @NonNull TextView name, @NonNull TextView number,
      @NonNull TextView price, @NonNull TextView specsName) {
    this.rootView = rootView;
    this.flavorsName = flavorsName;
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
  public static ItemOrderDishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderDishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while attachToRoot false keeps the layout root as the
    // return value for bind.
    View root = inflater.inflate(R.layout.item_order_dish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderDishBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to that view's id. For example, if imageView
    // is missing, id is R.id.imageView, and name, number, price and specsName are not looked up.
    missingId: {
      id = R.id.flavorsName;
      TextView flavorsName = ViewBindings.findChildViewById(rootView, id);
      if (flavorsName == null) {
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

      // The LinearLayout cast assumes that type for the root of item_order_dish and throws
      // ClassCastException for any other root type.
      return new ItemOrderDishBinding((LinearLayout) rootView, flavorsName, imageView, name, number,
          price, specsName);
    }
    // getResourceName yields a name such as com.cymero.app:id/imageView for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
