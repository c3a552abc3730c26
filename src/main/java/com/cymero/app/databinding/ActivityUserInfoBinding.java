/*
 * Binds the activity_user_info layout, whose root is a LinearLayout rather than the RelativeLayout
 * used by the other bindings here. Either inflate overload produces the view tree and passes its
 * root to bind, which resolves nine views by id in declaration order and only constructs the
 * binding when every one is found. A missing view stops the lookup at that id and raises a
 * NullPointerException naming it, so an existing binding never holds a null field. The private
 * constructor assigns each final field once, and getRoot returns the LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it typed as LinearLayout, which matches the cast performed
   * in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final TextView birthday;

  @NonNull
  public final RelativeLayout homeTitle;

  @NonNull
  public final RelativeLayout layoutAvatar;

  @NonNull
  public final TextView mobile;

  @NonNull
  public final RelativeLayout nameLayout;

  @NonNull
  public final RelativeLayout updateBirthday;

  @NonNull
  public final TextView userName;

  /**
   * Only bind invokes this, after every argument has been looked up successfully.
   */
  private ActivityUserInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull LinearLayout backView, @NonNull TextView birthday,
      @NonNull RelativeLayout homeTitle, @NonNull RelativeLayout layoutAvatar,
      @NonNull TextView mobile, @NonNull RelativeLayout nameLayout,
      @NonNull RelativeLayout updateBirthday, @NonNull TextView userName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.backView = backView;
    this.birthday = birthday;
    this.homeTitle = homeTitle;
    this.layoutAvatar = layoutAvatar;
    this.mobile = mobile;
    this.nameLayout = nameLayout;
    this.updateBirthday = updateBirthday;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No container: the root is returned detached and without parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so bind gets the layout root itself; parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The first view not found ends the block with id still holding its resource id; for example,
    // a missing mobile view skips the last three lookups and the message names mobile.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.backView;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.birthday;
      TextView birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }

      id = R.id.homeTitle;
      RelativeLayout homeTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeTitle == null) {
        break missingId;
      }

      id = R.id.layoutAvatar;
      RelativeLayout layoutAvatar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAvatar == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextView mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.nameLayout;
      RelativeLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.updateBirthday;
      RelativeLayout updateBirthday = ViewBindings.findChildViewById(rootView, id);
      if (updateBirthday == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Only reached when all nine lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityUserInfoBinding((LinearLayout) rootView, avatar, backView, birthday,
          homeTitle, layoutAvatar, mobile, nameLayout, updateBirthday, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
