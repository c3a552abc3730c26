/*
 * Binds the views of the dish search layout, including an EditText, a RecyclerView and several
 * ImageViews, to typed final fields. inflate builds the tree from R.layout.activity_dish_search
 * and calls bind. bind resolves each required id in order and returns a binding whose root is cast
 * to LinearLayout, or throws naming the first id it could not find.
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
 * As with the other bindings, only bind creates instances, and only when every required view was
 * found.
 */
public final class ActivityDishSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final ImageView del;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ImageView searchNew;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final TextView searchView;

  private ActivityDishSearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backView,
      @NonNull ImageView del, @NonNull ImageView emptyView, @NonNull RelativeLayout homeTitle,
      @NonNull RecyclerView recycleView, @NonNull ImageView searchNew,
      @NonNull EditText searchText, @NonNull TextView searchView) {
    this.rootView = rootView;
    this.backView = backView;
    this.del = del;
    this.emptyView = emptyView;
    this.homeTitle = homeTitle;
    this.recycleView = recycleView;
    this.searchNew = searchNew;
    this.searchText = searchText;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDishSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDishSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root take layout params suited to
    // that parent. Attaching, if asked for, is a separate addView call that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_dish_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDishSearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a break, id still holds the id just looked up, so the message after the block names the
    // first missing view. For example, it names R.id.emptyView when backView and del were found.
    missingId: {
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

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The resource id is written search_new while the field and the local are searchNew, so a
      // search for the field name will not find this id.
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

      // The cast requires the layout's root to be a LinearLayout, and it runs only after all
      // lookups have succeeded.
      return new ActivityDishSearchBinding((LinearLayout) rootView, backView, del, emptyView,
          homeTitle, recycleView, searchNew, searchText, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get either a complete binding or this exception, never null, which is why every
    // public field can be declared non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
