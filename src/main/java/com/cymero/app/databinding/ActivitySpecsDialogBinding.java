/*
 * Binds the activity_specs_dialog layout to typed view references. It requires the same fourteen
 * views as ActivitySpecsDialog2Binding plus yhjg, fifteen in total, and reads its own layout
 * resource. Control flows from either inflate overload into bind, which looks each view up by id
 * in declaration order and builds the binding only if none is missing, so every public field is
 * non-null once an instance exists. Fields are final and assigned once in the private constructor,
 * and getRoot returns the RelativeLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class ActivitySpecsDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree; private, so callers reach it only through getRoot, which is typed as
   * RelativeLayout rather than View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addBtn;

  @NonNull
  public final TextView addDishView;

  @NonNull
  public final ImageView delBtn;

  @NonNull
  public final TextView dishesNumber;

  @NonNull
  public final TextView flavorsName;

  @NonNull
  public final TextView fwView;

  @NonNull
  public final TextView ggView;

  @NonNull
  public final RecyclerView leftRecycleView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView rightRecycleView;

  @NonNull
  public final LinearLayout singleSpecs;

  @NonNull
  public final TextView specsName;

  @NonNull
  public final TextView yhjg;

  /**
   * Only bind calls this, after confirming every argument was found, so the constructor does no
   * checks of its own.
   */
  private ActivitySpecsDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView addBtn,
      @NonNull TextView addDishView, @NonNull ImageView delBtn, @NonNull TextView dishesNumber,
      @NonNull TextView flavorsName, @NonNull TextView fwView, @NonNull TextView ggView,
      @NonNull RecyclerView leftRecycleView, @NonNull TextView name, @NonNull TextView oldPrice,
      @NonNull TextView price, @NonNull RecyclerView rightRecycleView,
      @NonNull LinearLayout singleSpecs, @NonNull TextView specsName, @NonNull TextView yhjg) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.addDishView = addDishView;
    this.delBtn = delBtn;
    this.dishesNumber = dishesNumber;
    this.flavorsName = flavorsName;
    this.fwView = fwView;
    this.ggView = ggView;
    this.leftRecycleView = leftRecycleView;
    this.name = name;
    this.oldPrice = oldPrice;
    this.price = price;
    this.rightRecycleView = rightRecycleView;
    this.singleSpecs = singleSpecs;
    this.specsName = specsName;
    this.yhjg = yhjg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: inflates with no container, so the root is left detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here, so the returned view is the layout root, not the parent; with a
    // non-null parent the root still picks up that parent's layout params.
    View root = inflater.inflate(R.layout.activity_specs_dialog, parent, false);
    // Attaching is a separate step; a true flag needs a non-null parent, otherwise addView throws
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree that contains all fifteen ids, regardless of how it was
   * inflated.
   */
  @NonNull
  public static ActivitySpecsDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order, and the first miss breaks out with id still naming that view.
    // For instance, if the first fourteen resolve and yhjg does not, id is R.id.yhjg when control
    // reaches the throw.
    missingId: {
      id = R.id.addBtn;
      ImageView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.addDishView;
      TextView addDishView = ViewBindings.findChildViewById(rootView, id);
      if (addDishView == null) {
        break missingId;
      }

      id = R.id.delBtn;
      ImageView delBtn = ViewBindings.findChildViewById(rootView, id);
      if (delBtn == null) {
        break missingId;
      }

      id = R.id.dishesNumber;
      TextView dishesNumber = ViewBindings.findChildViewById(rootView, id);
      if (dishesNumber == null) {
        break missingId;
      }

      id = R.id.flavorsName;
      TextView flavorsName = ViewBindings.findChildViewById(rootView, id);
      if (flavorsName == null) {
        break missingId;
      }

      id = R.id.fwView;
      TextView fwView = ViewBindings.findChildViewById(rootView, id);
      if (fwView == null) {
        break missingId;
      }

      id = R.id.ggView;
      TextView ggView = ViewBindings.findChildViewById(rootView, id);
      if (ggView == null) {
        break missingId;
      }

      id = R.id.leftRecycleView;
      RecyclerView leftRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (leftRecycleView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.oldPrice;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rightRecycleView;
      RecyclerView rightRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (rightRecycleView == null) {
        break missingId;
      }

      id = R.id.singleSpecs;
      LinearLayout singleSpecs = ViewBindings.findChildViewById(rootView, id);
      if (singleSpecs == null) {
        break missingId;
      }

      id = R.id.specsName;
      TextView specsName = ViewBindings.findChildViewById(rootView, id);
      if (specsName == null) {
        break missingId;
      }

      id = R.id.yhjg;
      TextView yhjg = ViewBindings.findChildViewById(rootView, id);
      if (yhjg == null) {
        break missingId;
      }

      // Only reachable when every lookup returned a view; rootView must itself be a RelativeLayout
      // or this cast throws ClassCastException.
      return new ActivitySpecsDialogBinding((RelativeLayout) rootView, addBtn, addDishView, delBtn,
          dishesNumber, flavorsName, fwView, ggView, leftRecycleView, name, oldPrice, price,
          rightRecycleView, singleSpecs, specsName, yhjg);
    }
    // The resource name, in package:type/entry form, makes the exception identify which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
