/*
 * Binds the item_pay_type layout, a LinearLayout root with three required children: two ImageViews
 * and a TextView. inflate inflates the layout and calls bind. bind resolves the three ids in order
 * and either builds the binding or throws, naming the first one not found.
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

public final class ItemPayTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView chooseBtn;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView typeName;

  private ItemPayTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView chooseBtn,
      @NonNull ImageView typeImage, @NonNull TextView typeName) {
    this.rootView = rootView;
    this.chooseBtn = chooseBtn;
    this.typeImage = typeImage;
    this.typeName = typeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root; attaching, if requested,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pay_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With three lookups, id ends on chooseBtn, typeImage or typeName, whichever is missing first;
    // for example, if chooseBtn is found and typeImage is not, the error names typeImage.
    missingId: {
      id = R.id.chooseBtn;
      ImageView chooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBtn == null) {
        break missingId;
      }

      id = R.id.typeImage;
      ImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      id = R.id.typeName;
      TextView typeName = ViewBindings.findChildViewById(rootView, id);
      if (typeName == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast requires the root of item_pay_type to be
      // a LinearLayout.
      return new ItemPayTypeBinding((LinearLayout) rootView, chooseBtn, typeImage, typeName);
    }
    // The numeric id becomes a name such as com.cymero.app:id/typeName, so the failing view is
    // clear from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
