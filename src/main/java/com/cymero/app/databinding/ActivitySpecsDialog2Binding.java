/*
 * Binds the activity_specs_dialog2 layout to typed references, so callers read fields instead of
 * looking views up by id. Either inflate overload builds the view tree and passes its root to
 * bind, and bind can also be called on a tree inflated elsewhere. bind resolves fourteen views by
 * id in a fixed order and creates an instance only when all of them are found, so no public field
 * is ever null. Every field is final and set once by the private constructor, and getRoot hands
 * back the RelativeLayout at the top of the tree.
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

public final class ActivitySpecsDialog2Binding implements ViewBinding {
  /**
   * Top of the inflated tree, kept private and exposed through getRoot, whose return type is
   * narrowed from View to RelativeLayout.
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

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found under rootView.
   */
  private ActivitySpecsDialog2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView addBtn,
      @NonNull TextView addDishView, @NonNull ImageView delBtn, @NonNull TextView dishesNumber,
      @NonNull TextView flavorsName, @NonNull TextView fwView, @NonNull TextView ggView,
      @NonNull RecyclerView leftRecycleView, @NonNull TextView name, @NonNull TextView oldPrice,
      @NonNull TextView price, @NonNull RecyclerView rightRecycleView,
      @NonNull LinearLayout singleSpecs, @NonNull TextView specsName) {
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
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpecsDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpecsDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout's own root; attaching separately below keeps bind
    // from receiving the parent instead.
    View root = inflater.inflate(R.layout.activity_specs_dialog2, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpecsDialog2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one exit: break leaves id set to the view that
    // was not found. For example, if addBtn and addDishView resolve but delBtn does not, id holds
    // R.id.delBtn and the error below names it.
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

      // Reached only after all fourteen lookups succeed; the cast throws ClassCastException if the
      // view passed to bind is not a RelativeLayout.
      return new ActivitySpecsDialog2Binding((RelativeLayout) rootView, addBtn, addDishView, delBtn,
          dishesNumber, flavorsName, fwView, ggView, leftRecycleView, name, oldPrice, price,
          rightRecycleView, singleSpecs, specsName);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
