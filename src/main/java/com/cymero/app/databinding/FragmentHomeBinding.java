/*
 * Inflates the fragment_home layout, or binds a root already inflated from it, looks up fifteen
 * required child views by id and stores them as final public fields with the LinearLayout root.
 * Both inflate overloads route through bind, which either returns a fully filled instance or
 * throws, naming the first absent id. One field has the BannerViewPager type from the bannerview
 * library, so its lookup must find a view of that class.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The view passed to bind, held as a LinearLayout and exposed only through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as BannerViewPager, so a view with this id of another class fails with
   * ClassCastException when bind assigns it, not with the missing-view error.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final RelativeLayout listView;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final ImageView positionIcon;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final LinearLayout rl1;

  @NonNull
  public final LinearLayout rl2;

  @NonNull
  public final LinearLayout rl3;

  @NonNull
  public final LinearLayout rl4;

  @NonNull
  public final ImageView searchNew;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager bannerView,
      @NonNull ImageView emptyView, @NonNull RelativeLayout homeTitle,
      @NonNull RelativeLayout listView, @NonNull LinearLayout moreBtn,
      @NonNull ImageView positionIcon, @NonNull TextView positionText,
      @NonNull RecyclerView recycleView, @NonNull LinearLayout rl1, @NonNull LinearLayout rl2,
      @NonNull LinearLayout rl3, @NonNull LinearLayout rl4, @NonNull ImageView searchNew,
      @NonNull LinearLayout searchView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.emptyView = emptyView;
    this.homeTitle = homeTitle;
    this.listView = listView;
    this.moreBtn = moreBtn;
    this.positionIcon = positionIcon;
    this.positionText = positionText;
    this.recycleView = recycleView;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.rl4 = rl4;
    this.searchNew = searchNew;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no container from which to
    // build LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told false so that it returns the layout root rather than parent; a non-null
    // parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null; the root is added
      // before bind checks its children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast to LinearLayout comes only after all fifteen lookups, so a root of another type
   * throws ClassCastException at the end rather than at the start.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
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

      id = R.id.listView;
      RelativeLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      LinearLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.positionIcon;
      ImageView positionIcon = ViewBindings.findChildViewById(rootView, id);
      if (positionIcon == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.rl1;
      LinearLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      LinearLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      LinearLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.rl4;
      LinearLayout rl4 = ViewBindings.findChildViewById(rootView, id);
      if (rl4 == null) {
        break missingId;
      }

      // The resource id is search_new while the field is searchNew, so a missing view reports
      // id/search_new, not id/searchNew.
      id = R.id.search_new;
      ImageView searchNew = ViewBindings.findChildViewById(rootView, id);
      if (searchNew == null) {
        break missingId;
      }

      id = R.id.searchView;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Every local here has passed its null check, so all fifteen fields of the new instance are
      // non-null.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerView, emptyView, homeTitle,
          listView, moreBtn, positionIcon, positionText, recycleView, rl1, rl2, rl3, rl4, searchNew,
          searchView, swipeRefreshLayout);
    }
    // id still holds the last id tried, which is the missing one: if rl3 is absent, rl1 and rl2
    // were found, the block broke at rl3, and the message ends with id/rl3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
