/*
 * Binds the fragment_store_info layout: a LinearLayout root holding five TextViews, an ImageView,
 * a RecyclerView and two nested LinearLayouts, each exposed as a public final field. Either
 * inflate overload inflates the layout and hands its root to bind. bind resolves the nine child
 * ids one at a time and builds the binding through the private constructor only if every id is
 * found. The first id that is not found stops the lookup, and it is named in a
 * NullPointerException. A caller that keeps the binding can reuse these views without looking them
 * up again.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class FragmentStoreInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phoneNumber;

  /**
   * Declared as LinearLayout, so the view with this id in the layout must be a LinearLayout.
   * Otherwise the typed assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout positionMapView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final LinearLayout telPhone;

  private FragmentStoreInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView endTime, @NonNull ImageView logo, @NonNull TextView name,
      @NonNull TextView phoneNumber, @NonNull LinearLayout positionMapView,
      @NonNull RecyclerView recycleView, @NonNull TextView startTime,
      @NonNull LinearLayout telPhone) {
    this.rootView = rootView;
    this.address = address;
    this.endTime = endTime;
    this.logo = logo;
    this.name = name;
    this.phoneNumber = phoneNumber;
    this.positionMapView = positionMapView;
    this.recycleView = recycleView;
    this.startTime = startTime;
    this.telPhone = telPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and carries no LayoutParams taken from one. Adding it to a
    // container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root itself rather than parent, which
    // is what bind expects. parent, if given, only supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_store_info, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws here, so the two arguments must
      // agree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreInfoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported in the exception below.
    int id;
    // The ids are checked in alphabetical order of their names, from address through telPhone.
    // When several are absent, the exception names the first one in that order.
    missingId: {
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.endTime;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      TextView phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.positionMapView;
      // findChildViewById returns a generic type, so the cast to LinearLayout happens at this
      // assignment. A view of another class fails here before the null check is reached.
      LinearLayout positionMapView = ViewBindings.findChildViewById(rootView, id);
      if (positionMapView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.startTime;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.telPhone;
      LinearLayout telPhone = ViewBindings.findChildViewById(rootView, id);
      if (telPhone == null) {
        break missingId;
      }

      // The root cast runs only after all nine children are found. A non-LinearLayout root
      // therefore fails with a ClassCastException, and only when the children are all present.
      return new FragmentStoreInfoBinding((LinearLayout) rootView, address, endTime, logo, name,
          phoneNumber, positionMapView, recycleView, startTime, telPhone);
    }
    // Worked case: if only startTime and telPhone are missing, id still holds R.id.startTime here,
    // because the break happens before telPhone is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
