/*
 * Wraps the inflated activity_map_select layout, holding its root LinearLayout and eleven child
 * views, among them two RecyclerViews, an EditText and several clickable containers. Callers
 * either use inflate, which inflates the layout and calls bind, or they call bind on an existing
 * view tree. bind resolves every view by id and builds the binding only if all are found. If one
 * is missing, it throws and names the first missing id, and the remaining ids are not checked.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Class containing named views
 */
public final class ActivityMapSelectBinding implements ViewBinding {
  /**
   * The layout's top element must be a LinearLayout, because bind casts the root to that type
   * before storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final LinearLayout layoutMapView;

  @NonNull
  public final RecyclerView recycleSearchView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final RelativeLayout searchButton;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final ImageView textDel;

  /**
   * Every field is final and set once, and bind is the only caller. Callers can therefore rely on
   * each reference staying the same view for the binding's lifetime.
   */
  private ActivityMapSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backView, @NonNull TextView cancelView, @NonNull TextView cityName,
      @NonNull RelativeLayout homeTitle, @NonNull LinearLayout layoutMapView,
      @NonNull RecyclerView recycleSearchView, @NonNull RecyclerView recycleView,
      @NonNull RelativeLayout searchButton, @NonNull EditText searchEditText,
      @NonNull LinearLayout searchView, @NonNull ImageView textDel) {
    this.rootView = rootView;
    this.backView = backView;
    this.cancelView = cancelView;
    this.cityName = cityName;
    this.homeTitle = homeTitle;
    this.layoutMapView = layoutMapView;
    this.recycleSearchView = recycleSearchView;
    this.recycleView = recycleView;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.searchView = searchView;
    this.textDel = textDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is a shortcut for inflating without a parent. The result is detached and has
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root that bind expects. The
    // parent argument only supplies layout params.
    View root = inflater.inflate(R.layout.activity_map_select, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it with no
    // null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // A failed lookup exits this block, and the statements after it use the id of that failed
    // lookup.
    missingId: {
      id = R.id.backView;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.cancelView;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      RelativeLayout homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.layoutMapView;
      LinearLayout layoutMapView = ViewBindings.findChildViewById(rootView, id);
      if (layoutMapView == null) {
        break missingId;
      }

      id = R.id.recycleSearchView;
      // The view at this id must be a RecyclerView or a subclass of it. Otherwise the assignment
      // throws ClassCastException before the null check runs.
      RecyclerView recycleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (recycleSearchView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The field is searchButton but the id is search_button, so a missing view is reported under
      // search_button.
      id = R.id.search_button;
      RelativeLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.textDel;
      ImageView textDel = ViewBindings.findChildViewById(rootView, id);
      if (textDel == null) {
        break missingId;
      }

      // This return is reached only after all eleven lookups returned non-null, so no constructor
      // argument is null.
      return new ActivityMapSelectBinding((LinearLayout) rootView, backView, cancelView, cityName,
          homeTitle, layoutMapView, recycleSearchView, recycleView, searchButton, searchEditText,
          searchView, textDel);
    }
    // Example: if textDel is missing, id equals R.id.textDel at this point, so the message ends
    // with its resource name in package:id/textDel form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
