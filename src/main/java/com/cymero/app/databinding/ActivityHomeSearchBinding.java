/*
 * Binds the views of the activity_home_search layout to typed final fields, with a LinearLayout as
 * the root. The inflate overloads inflate the layout and pass its root to bind; bind can also be
 * called on an existing tree. bind looks up fourteen ids in declaration order, throws a
 * NullPointerException naming the first one that is missing, and otherwise builds the binding
 * through the private constructor. The result holds two FlowLayout fields from the app's own view
 * package, next to platform widgets and a RecyclerView.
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
import com.cymero.app.view.FlowLayout;

public final class ActivityHomeSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final ImageView del;

  @NonNull
  public final ImageView delHistorySearch;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final FlowLayout flowLayoutHot;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout searchContentView;

  @NonNull
  public final LinearLayout searchHistoryView;

  @NonNull
  public final LinearLayout searchHotView;

  @NonNull
  public final ImageView searchNew;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView searchView;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field is ever null.
   */
  private ActivityHomeSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backView, @NonNull ImageView del, @NonNull ImageView delHistorySearch,
      @NonNull ImageView emptyView, @NonNull FlowLayout flowLayout,
      @NonNull FlowLayout flowLayoutHot, @NonNull RelativeLayout homeTitle,
      @NonNull RecyclerView recycleView, @NonNull LinearLayout searchContentView,
      @NonNull LinearLayout searchHistoryView, @NonNull LinearLayout searchHotView,
      @NonNull ImageView searchNew, @NonNull EditText searchText, @NonNull TextView searchView) {
    this.rootView = rootView;
    this.backView = backView;
    this.del = del;
    this.delHistorySearch = delHistorySearch;
    this.emptyView = emptyView;
    this.flowLayout = flowLayout;
    this.flowLayoutHot = flowLayoutHot;
    this.homeTitle = homeTitle;
    this.recycleView = recycleView;
    this.searchContentView = searchContentView;
    this.searchHistoryView = searchHistoryView;
    this.searchHotView = searchHotView;
    this.searchNew = searchNew;
    this.searchText = searchText;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so no parent-specific layout parameters are
   * built for the root.
   */
  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static ActivityHomeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call; with true the inflater would return parent, and bind
    // would look for the ids under the wrong view.
    View root = inflater.inflate(R.layout.activity_home_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView has to be a LinearLayout for the final cast to succeed, and each id must name a view
   * of its field's class, or that assignment throws ClassCastException.
   */
  @NonNull
  public static ActivityHomeSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup so that a break leaves the failing one in id. If
      // backView and del are found but delHistorySearch is not, the error names delHistorySearch
      // and nothing after it is looked up.
      id = R.id.backView;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.del;
      ImageView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.delHistorySearch;
      ImageView delHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (delHistorySearch == null) {
        break missingId;
      }

      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // The typed local checks that this id names a FlowLayout; another view class under the same
      // id throws ClassCastException here, not the missing-view error.
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.flowLayoutHot;
      FlowLayout flowLayoutHot = ViewBindings.findChildViewById(rootView, id);
      if (flowLayoutHot == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      RelativeLayout homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.searchContentView;
      LinearLayout searchContentView = ViewBindings.findChildViewById(rootView, id);
      if (searchContentView == null) {
        break missingId;
      }

      id = R.id.searchHistoryView;
      LinearLayout searchHistoryView = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryView == null) {
        break missingId;
      }

      id = R.id.searchHotView;
      LinearLayout searchHotView = ViewBindings.findChildViewById(rootView, id);
      if (searchHotView == null) {
        break missingId;
      }

      // The resource id is search_new while the field is searchNew, so an error for this view
      // names id/search_new, and renaming one does not rename the other.
      id = R.id.search_new;
      ImageView searchNew = ViewBindings.findChildViewById(rootView, id);
      if (searchNew == null) {
        break missingId;
      }

      id = R.id.searchText;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.searchView;
      TextView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups found a view; the root cast happens last.
      return new ActivityHomeSearchBinding((LinearLayout) rootView, backView, del, delHistorySearch,
          emptyView, flowLayout, flowLayoutHot, homeTitle, recycleView, searchContentView,
          searchHistoryView, searchHotView, searchNew, searchText, searchView);
    }
    // getResourceName turns the stored id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
