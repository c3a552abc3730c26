/*
 * Turns the activity_address_add layout into typed references for twenty-two child views. These
 * are the EditTexts name, phone and des, a RadioGroup with radioButton1 and radioButton2, a
 * Switch, ten TextViews including bq1 to bq3 and tip1 to tip5, and five layouts. inflate builds
 * the tree and hands its root to bind, which resolves the ids one by one in the order the fields
 * are declared. bind constructs the binding only if none is missing, and the order of the lookups
 * decides which id a failed bind reports.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class ActivityAddressAddBinding implements ViewBinding {
  /**
   * Top view of the tree, reachable only through getRoot; every public field below is one of its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addBtn;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final TextView bq1;

  @NonNull
  public final TextView bq2;

  @NonNull
  public final TextView bq3;

  @NonNull
  public final EditText des;

  @NonNull
  public final LinearLayout hj;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final RelativeLayout mapChooseView;

  @NonNull
  public final EditText name;

  @NonNull
  public final EditText phone;

  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final LinearLayout sexView;

  @NonNull
  public final Switch switchView;

  @NonNull
  public final TextView tip1;

  @NonNull
  public final TextView tip2;

  @NonNull
  public final TextView tip3;

  @NonNull
  public final TextView tip4;

  @NonNull
  public final TextView tip5;

  /**
   * Private, so instances come only from bind, which has already checked all twenty-three
   * arguments; a caller cannot build a binding holding a null view.
   */
  private ActivityAddressAddBinding(@NonNull LinearLayout rootView, @NonNull TextView addBtn,
      @NonNull TextView address, @NonNull LinearLayout backView, @NonNull TextView bq1,
      @NonNull TextView bq2, @NonNull TextView bq3, @NonNull EditText des, @NonNull LinearLayout hj,
      @NonNull RelativeLayout homeTitle, @NonNull RelativeLayout mapChooseView,
      @NonNull EditText name, @NonNull EditText phone, @NonNull RadioButton radioButton1,
      @NonNull RadioButton radioButton2, @NonNull RadioGroup radioGroup,
      @NonNull LinearLayout sexView, @NonNull Switch switchView, @NonNull TextView tip1,
      @NonNull TextView tip2, @NonNull TextView tip3, @NonNull TextView tip4,
      @NonNull TextView tip5) {
    this.rootView = rootView;
    this.addBtn = addBtn;
    this.address = address;
    this.backView = backView;
    this.bq1 = bq1;
    this.bq2 = bq2;
    this.bq3 = bq3;
    this.des = des;
    this.hj = hj;
    this.homeTitle = homeTitle;
    this.mapChooseView = mapChooseView;
    this.name = name;
    this.phone = phone;
    this.radioButton1 = radioButton1;
    this.radioButton2 = radioButton2;
    this.radioGroup = radioGroup;
    this.sexView = sexView;
    this.switchView = switchView;
    this.tip1 = tip1;
    this.tip2 = tip2;
    this.tip3 = tip3;
    this.tip4 = tip4;
    this.tip5 = tip5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: the root is neither sized by nor added to any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params to
    // the root without adding it. addView below follows only on request, and with attachToParent
    // true a null parent is not allowed.
    View root = inflater.inflate(R.layout.activity_address_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.addBtn;
      // findChildViewById scans only the descendants of rootView, never rootView itself, and
      // yields null when rootView is not a ViewGroup. A bare View passed in therefore fails at
      // this first lookup, and addBtn is the id reported.
      TextView addBtn = ViewBindings.findChildViewById(rootView, id);
      if (addBtn == null) {
        break missingId;
      }

      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.backView;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.bq1;
      TextView bq1 = ViewBindings.findChildViewById(rootView, id);
      if (bq1 == null) {
        break missingId;
      }

      id = R.id.bq2;
      TextView bq2 = ViewBindings.findChildViewById(rootView, id);
      if (bq2 == null) {
        break missingId;
      }

      id = R.id.bq3;
      TextView bq3 = ViewBindings.findChildViewById(rootView, id);
      if (bq3 == null) {
        break missingId;
      }

      id = R.id.des;
      EditText des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.hj;
      LinearLayout hj = ViewBindings.findChildViewById(rootView, id);
      if (hj == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      RelativeLayout homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.mapChooseView;
      RelativeLayout mapChooseView = ViewBindings.findChildViewById(rootView, id);
      if (mapChooseView == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.radioButton1;
      // The radio buttons are searched from the root like every other view, so they are found
      // whether or not the layout nests them in radioGroup.
      RadioButton radioButton1 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton1 == null) {
        break missingId;
      }

      id = R.id.radioButton2;
      RadioButton radioButton2 = ViewBindings.findChildViewById(rootView, id);
      if (radioButton2 == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.sexView;
      LinearLayout sexView = ViewBindings.findChildViewById(rootView, id);
      if (sexView == null) {
        break missingId;
      }

      id = R.id.switchView;
      // Typed as android.widget.Switch; a view of another class with this id makes the cast of the
      // generic result fail with ClassCastException instead of reaching the null check.
      Switch switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.tip1;
      TextView tip1 = ViewBindings.findChildViewById(rootView, id);
      if (tip1 == null) {
        break missingId;
      }

      id = R.id.tip2;
      TextView tip2 = ViewBindings.findChildViewById(rootView, id);
      if (tip2 == null) {
        break missingId;
      }

      id = R.id.tip3;
      TextView tip3 = ViewBindings.findChildViewById(rootView, id);
      if (tip3 == null) {
        break missingId;
      }

      id = R.id.tip4;
      TextView tip4 = ViewBindings.findChildViewById(rootView, id);
      if (tip4 == null) {
        break missingId;
      }

      id = R.id.tip5;
      TextView tip5 = ViewBindings.findChildViewById(rootView, id);
      if (tip5 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Ten of them are TextViews, so
      // swapping two of those still compiles and would bind the wrong views without any error.
      return new ActivityAddressAddBinding((LinearLayout) rootView, addBtn, address, backView, bq1,
          bq2, bq3, des, hj, homeTitle, mapChooseView, name, phone, radioButton1, radioButton2,
          radioGroup, sexView, switchView, tip1, tip2, tip3, tip4, tip5);
    }
    // Example: if every view up to and including phone is found but radioButton1 is absent, id
    // holds R.id.radioButton1 and the exception text ends with that id's name from
    // getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
