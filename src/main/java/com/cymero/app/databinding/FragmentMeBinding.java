/*
 * Inflates the fragment_me layout, or binds a root already inflated from it, looks up twenty-seven
 * required child views by id, and keeps them as final public fields with the LinearLayout root.
 * Both inflate overloads end in bind, and bind is the only path to the private constructor. bind
 * returns an instance with every field filled, or throws a NullPointerException naming the first
 * id it could not find, so a built instance never holds a null view. The views are of several
 * types, including three CardView fields, and each lookup must find a view of its declared class.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cymero.app.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * The view passed to bind, narrowed to LinearLayout; getRoot() is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public view field here, set once in the constructor to a view that bind found, so
   * it is non-null for the life of the binding.
   */
  @NonNull
  public final RelativeLayout aboutView;

  @NonNull
  public final RelativeLayout addressView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView cwhy;

  @NonNull
  public final TextView cz2;

  @NonNull
  public final LinearLayout erView;

  @NonNull
  public final ImageView fgx;

  /**
   * One of three CardView fields, with moneyView and notVipView1; a view with this id of another
   * class throws ClassCastException in bind instead of reporting the id as missing.
   */
  @NonNull
  public final CardView isVipView;

  @NonNull
  public final TextView jcbbgx;

  @NonNull
  public final RelativeLayout loginView;

  @NonNull
  public final CardView moneyView;

  @NonNull
  public final TextView noLogin1;

  @NonNull
  public final TextView noLogin2;

  @NonNull
  public final CardView notVipView1;

  @NonNull
  public final RelativeLayout orderView;

  @NonNull
  public final LinearLayout qbView;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView set;

  @NonNull
  public final RelativeLayout suggestionView;

  @NonNull
  public final LinearLayout t1;

  @NonNull
  public final LinearLayout userInfoSet;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView version;

  @NonNull
  public final RelativeLayout versionView;

  @NonNull
  public final ImageView vipPic;

  @NonNull
  public final TextView vipText;

  /**
   * Takes all twenty-seven views in the order bind finds them and only stores them; every null
   * check has already happened in bind.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout aboutView,
      @NonNull RelativeLayout addressView, @NonNull ImageView avatar, @NonNull TextView balance,
      @NonNull TextView cwhy, @NonNull TextView cz2, @NonNull LinearLayout erView,
      @NonNull ImageView fgx, @NonNull CardView isVipView, @NonNull TextView jcbbgx,
      @NonNull RelativeLayout loginView, @NonNull CardView moneyView, @NonNull TextView noLogin1,
      @NonNull TextView noLogin2, @NonNull CardView notVipView1, @NonNull RelativeLayout orderView,
      @NonNull LinearLayout qbView, @NonNull ImageView rightIcon, @NonNull ImageView set,
      @NonNull RelativeLayout suggestionView, @NonNull LinearLayout t1,
      @NonNull LinearLayout userInfoSet, @NonNull TextView userName, @NonNull TextView version,
      @NonNull RelativeLayout versionView, @NonNull ImageView vipPic, @NonNull TextView vipText) {
    this.rootView = rootView;
    this.aboutView = aboutView;
    this.addressView = addressView;
    this.avatar = avatar;
    this.balance = balance;
    this.cwhy = cwhy;
    this.cz2 = cz2;
    this.erView = erView;
    this.fgx = fgx;
    this.isVipView = isVipView;
    this.jcbbgx = jcbbgx;
    this.loginView = loginView;
    this.moneyView = moneyView;
    this.noLogin1 = noLogin1;
    this.noLogin2 = noLogin2;
    this.notVipView1 = notVipView1;
    this.orderView = orderView;
    this.qbView = qbView;
    this.rightIcon = rightIcon;
    this.set = set;
    this.suggestionView = suggestionView;
    this.t1 = t1;
    this.userInfoSet = userInfoSet;
    this.userName = userName;
    this.version = version;
    this.versionView = versionView;
    this.vipPic = vipPic;
    this.vipText = vipText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received; after inflate that is the layout root, not the parent
    // it may have been added to.
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams until
    // a container supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because an attaching inflate would return parent rather than the
    // layout root, and bind needs the root; parent still lets the root's LayoutParams fit that
    // container.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, which is dereferenced here; the root is added
      // before bind runs, so a missing view throws after the add.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose descendants carry all twenty-seven ids, but the root must itself be a
   * LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // id is reassigned before each lookup, so on a break it holds exactly the id that failed;
      // lookups follow field order, so the first missing one is reported and later ones are never
      // tried.
      id = R.id.aboutView;
      RelativeLayout aboutView = ViewBindings.findChildViewById(rootView, id);
      if (aboutView == null) {
        break missingId;
      }

      id = R.id.addressView;
      RelativeLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.cwhy;
      TextView cwhy = ViewBindings.findChildViewById(rootView, id);
      if (cwhy == null) {
        break missingId;
      }

      id = R.id.cz2;
      TextView cz2 = ViewBindings.findChildViewById(rootView, id);
      if (cz2 == null) {
        break missingId;
      }

      id = R.id.erView;
      LinearLayout erView = ViewBindings.findChildViewById(rootView, id);
      if (erView == null) {
        break missingId;
      }

      id = R.id.fgx;
      ImageView fgx = ViewBindings.findChildViewById(rootView, id);
      if (fgx == null) {
        break missingId;
      }

      // Declared as CardView, so a view with this id of another class throws ClassCastException at
      // this assignment instead of breaking out.
      id = R.id.isVipView;
      CardView isVipView = ViewBindings.findChildViewById(rootView, id);
      if (isVipView == null) {
        break missingId;
      }

      id = R.id.jcbbgx;
      TextView jcbbgx = ViewBindings.findChildViewById(rootView, id);
      if (jcbbgx == null) {
        break missingId;
      }

      id = R.id.loginView;
      RelativeLayout loginView = ViewBindings.findChildViewById(rootView, id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.moneyView;
      CardView moneyView = ViewBindings.findChildViewById(rootView, id);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.noLogin1;
      TextView noLogin1 = ViewBindings.findChildViewById(rootView, id);
      if (noLogin1 == null) {
        break missingId;
      }

      id = R.id.noLogin2;
      TextView noLogin2 = ViewBindings.findChildViewById(rootView, id);
      if (noLogin2 == null) {
        break missingId;
      }

      id = R.id.notVipView1;
      CardView notVipView1 = ViewBindings.findChildViewById(rootView, id);
      if (notVipView1 == null) {
        break missingId;
      }

      id = R.id.orderView;
      RelativeLayout orderView = ViewBindings.findChildViewById(rootView, id);
      if (orderView == null) {
        break missingId;
      }

      id = R.id.qbView;
      LinearLayout qbView = ViewBindings.findChildViewById(rootView, id);
      if (qbView == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The field name set is kept as the id name, so a failure here reports id/set.
      id = R.id.set;
      ImageView set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.suggestionView;
      RelativeLayout suggestionView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionView == null) {
        break missingId;
      }

      id = R.id.t1;
      LinearLayout t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.userInfoSet;
      LinearLayout userInfoSet = ViewBindings.findChildViewById(rootView, id);
      if (userInfoSet == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.versionView;
      RelativeLayout versionView = ViewBindings.findChildViewById(rootView, id);
      if (versionView == null) {
        break missingId;
      }

      id = R.id.vipPic;
      ImageView vipPic = ViewBindings.findChildViewById(rootView, id);
      if (vipPic == null) {
        break missingId;
      }

      id = R.id.vipText;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed; the root's type is checked only by
      // this cast.
      return new FragmentMeBinding((LinearLayout) rootView, aboutView, addressView, avatar, balance,
          cwhy, cz2, erView, fgx, isVipView, jcbbgx, loginView, moneyView, noLogin1, noLogin2,
          notVipView1, orderView, qbView, rightIcon, set, suggestionView, t1, userInfoSet, userName,
          version, versionView, vipPic, vipText);
    }
    // Converts the failing id to its full resource name in package:id/entry form; for example, if
    // userName is absent after the twenty-three earlier views were found, the message ends with
    // id/userName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps bind and both inflate overloads @NonNull, so
    // callers need no null check on the result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
