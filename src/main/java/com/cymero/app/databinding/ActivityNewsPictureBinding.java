/*
 * Wraps the inflated activity_news_picture layout, holding its root RelativeLayout and seven child
 * views, among them a ViewPager, three TextViews and an ImageButton. inflate builds the view tree
 * and passes it to bind. bind looks up each view by id and returns a binding only when all of them
 * exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.cymero.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.cymero.app.R;

/**
 * Class containing named views
 */
public final class ActivityNewsPictureBinding implements ViewBinding {
  /**
   * Unlike a LinearLayout root, this root is a RelativeLayout, so bind's cast requires the
   * layout's top element to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton backView;

  @NonNull
  public final ImageView ivDownLoadPic;

  @NonNull
  public final RelativeLayout ryTitleView;

  @NonNull
  public final TextView tvImgDesc;

  @NonNull
  public final TextView tvImgPosition;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only bind calls this constructor, after all seven lookups have returned non-null views, and
   * each field is assigned exactly once.
   */
  private ActivityNewsPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backView, @NonNull ImageView ivDownLoadPic,
      @NonNull RelativeLayout ryTitleView, @NonNull TextView tvImgDesc,
      @NonNull TextView tvImgPosition, @NonNull TextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backView = backView;
    this.ivDownLoadPic = ivDownLoadPic;
    this.ryTitleView = ryTitleView;
    this.tvImgDesc = tvImgDesc;
    this.tvImgPosition = tvImgPosition;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // getRoot returns RelativeLayout rather than plain View, so callers get the root's concrete
    // type without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityNewsPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, goes to bind. Passing a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_news_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsPictureBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // When a lookup fails, control jumps past the return, and id still names the view that was not
    // found.
    missingId: {
      id = R.id.backView;
      ImageButton backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      // The field is ivDownLoadPic but the id is iv_down_load_pic, so that is the name the error
      // message reports.
      id = R.id.iv_down_load_pic;
      ImageView ivDownLoadPic = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoadPic == null) {
        break missingId;
      }

      id = R.id.ry_title_view;
      RelativeLayout ryTitleView = ViewBindings.findChildViewById(rootView, id);
      if (ryTitleView == null) {
        break missingId;
      }

      id = R.id.tv_img_desc;
      TextView tvImgDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvImgDesc == null) {
        break missingId;
      }

      id = R.id.tv_img_position;
      TextView tvImgPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvImgPosition == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. The cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityNewsPictureBinding((RelativeLayout) rootView, backView, ivDownLoadPic,
          ryTitleView, tvImgDesc, tvImgPosition, tvTitle, viewPager);
    }
    // Example: if viewPager is the only view absent, the six earlier lookups succeed and the
    // message names viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
