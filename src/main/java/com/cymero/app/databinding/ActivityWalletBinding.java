/*
 * Maps the activity_wallet layout onto typed final fields so callers reach its views without their
 * own id lookups. Both inflate overloads inflate the layout and pass the root to bind. bind looks
 * up eighteen child ids in a fixed order and stops at the first one absent, throwing with that
 * view's resource name. When every lookup succeeds, the private constructor stores the root and
 * the found views, and getRoot hands the root back. bind casts the root to LinearLayout, so the
 * layout's top element must be one.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

/**
 * Each instance belongs to one inflated tree, and its fields are assigned once, so a fresh inflate
 * gives a new binding with new views.
 */
public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private so that getRoot from ViewBinding is the one way to reach
   * it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final TextView balance;

  @NonNull
  public final ImageView chooseBtn;

  @NonNull
  public final RelativeLayout downView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final ImageView jt;

  @NonNull
  public final TextView loginBtn;

  /**
   * payRecycleView and recycleView are two different RecyclerView instances found under separate
   * ids, so each is configured on its own.
   */
  @NonNull
  public final RecyclerView payRecycleView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final LinearLayout tip2;

  @NonNull
  public final LinearLayout tipView;

  @NonNull
  public final ImageView typeImage;

  @NonNull
  public final TextView typeName;

  @NonNull
  public final TextView walletList;

  @NonNull
  public final CheckBox xy1;

  @NonNull
  public final TextView xy2;

  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backView,
      @NonNull TextView balance, @NonNull ImageView chooseBtn, @NonNull RelativeLayout downView,
      @NonNull ImageView emptyView, @NonNull RelativeLayout homeTitle, @NonNull ImageView jt,
      @NonNull TextView loginBtn, @NonNull RecyclerView payRecycleView,
      @NonNull RecyclerView recycleView, @NonNull TextView tip1, @NonNull LinearLayout tip2,
      @NonNull LinearLayout tipView, @NonNull ImageView typeImage, @NonNull TextView typeName,
      @NonNull TextView walletList, @NonNull CheckBox xy1, @NonNull TextView xy2) {
    this.rootView = rootView;
    this.backView = backView;
    this.balance = balance;
    this.chooseBtn = chooseBtn;
    this.downView = downView;
    this.emptyView = emptyView;
    this.homeTitle = homeTitle;
    this.jt = jt;
    this.loginBtn = loginBtn;
    this.payRecycleView = payRecycleView;
    this.recycleView = recycleView;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tipView = tipView;
    this.typeImage = typeImage;
    this.typeName = typeName;
    this.walletList = walletList;
    this.xy1 = xy1;
    this.xy2 = xy2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no LayoutParams from a container and
   * the caller must add it somewhere itself.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the root picks up LayoutParams that parent
   * builds from its layout attributes, then adds it only when asked. With attachToParent true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every failed lookup breaks to the shared throw below, and reaching the return means all
    // eighteen views exist. For example, if payRecycleView is absent, id still holds
    // R.id.payRecycleView at the break, so that name is reported even though the eight views
    // before it were found.
    missingId: {
      id = R.id.backView;
      // The search covers the views below rootView. The result's type comes from the assignment,
      // so a view of another class under this id fails with a ClassCastException instead of the
      // missing-view message.
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.chooseBtn;
      ImageView chooseBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseBtn == null) {
        break missingId;
      }

      id = R.id.downView;
      RelativeLayout downView = ViewBindings.findChildViewById(rootView, id);
      if (downView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      RelativeLayout homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.jt;
      ImageView jt = ViewBindings.findChildViewById(rootView, id);
      if (jt == null) {
        break missingId;
      }

      id = R.id.loginBtn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.payRecycleView;
      RecyclerView payRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (payRecycleView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      LinearLayout tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tipView;
      LinearLayout tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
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

      id = R.id.walletList;
      TextView walletList = ViewBindings.findChildViewById(rootView, id);
      if (walletList == null) {
        break missingId;
      }

      id = R.id.xy1;
      CheckBox xy1 = ViewBindings.findChildViewById(rootView, id);
      if (xy1 == null) {
        break missingId;
      }

      id = R.id.xy2;
      TextView xy2 = ViewBindings.findChildViewById(rootView, id);
      if (xy2 == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayout, matching getRoot's return
      // type.
      return new ActivityWalletBinding((LinearLayout) rootView, backView, balance, chooseBtn,
          downView, emptyView, homeTitle, jt, loginBtn, payRecycleView, recycleView, tip1, tip2,
          tipView, typeImage, typeName, walletList, xy1, xy2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller can hold a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
