/*
 * Exposes the views of R.layout.setting_layout as typed final fields and supplies static factories
 * that either inflate that layout or wrap a view already inflated from it. The inflate overloads
 * without a component fetch DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads that take one, which pass the layout id to ViewDataBinding.inflateInternal. bind(View)
 * forwards to ViewDataBinding.bind the same way. The data binding library picks the concrete
 * subclass from the layout id, and that subclass must find every view before calling the
 * constructor, since the fields can be set nowhere else.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

/**
 * Abstract binding for layout R.layout.setting_layout. It holds one final reference per view with an id, and
 * the constructor sets each one exactly once. A subclass finds the views and passes them in.
 */
public abstract class SettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivAuthIcon;

  @NonNull
  public final AppCompatImageView ivAuthRight;

  @NonNull
  public final AppCompatImageView ivCacheRight;

  @NonNull
  public final AppCompatImageView ivCheckIcon;

  @NonNull
  public final AppCompatImageView ivClearIcon;

  @NonNull
  public final AppCompatImageView ivExitIcon;

  @NonNull
  public final AppCompatImageView ivFeedbackIcon;

  @NonNull
  public final AppCompatImageView ivPreferenceIcon;

  @NonNull
  public final AppCompatImageView ivSecretIcon;

  @NonNull
  public final AppCompatImageView ivShieldingIcon;

  @NonNull
  public final AppCompatImageView ivUnsubscribe;

  @NonNull
  public final AppCompatImageView ivYoungerIcon;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAuth;

  @NonNull
  public final RelativeLayout rlClear;

  @NonNull
  public final RelativeLayout rlFeedBack;

  @NonNull
  public final RelativeLayout rlLoginOut;

  @NonNull
  public final RelativeLayout rlPreference;

  @NonNull
  public final RelativeLayout rlSecret;

  @NonNull
  public final RelativeLayout rlShielding;

  @NonNull
  public final RelativeLayout rlUnsubscribe;

  @NonNull
  public final RelativeLayout rlUpdate;

  @NonNull
  public final TextView tvAuth;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvCheckContents;

  @NonNull
  public final TextView tvClearContents;

  @NonNull
  public final TextView tvExitContents;

  @NonNull
  public final TextView tvIsAuth;

  @NonNull
  public final TextView tvSecretContents;

  @NonNull
  public final TextView tvThirdSharedList;

  @NonNull
  public final TextView tvUserInfoList;

  @NonNull
  public final TextView tvYoungerContents;

  /**
   * Parameters are assigned to fields in the order listed, and many share a type. A subclass that
   * swaps two AppCompatImageView or TextView arguments still compiles but points each field at the
   * other view. _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding,
   * where the count is the number of observable fields the binding tracks.
   */
  public SettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivAuthIcon, AppCompatImageView ivAuthRight,
      AppCompatImageView ivCacheRight, AppCompatImageView ivCheckIcon,
      AppCompatImageView ivClearIcon, AppCompatImageView ivExitIcon,
      AppCompatImageView ivFeedbackIcon, AppCompatImageView ivPreferenceIcon,
      AppCompatImageView ivSecretIcon, AppCompatImageView ivShieldingIcon,
      AppCompatImageView ivUnsubscribe, AppCompatImageView ivYoungerIcon,
      RelativeLayout rlAbout, RelativeLayout rlAuth, RelativeLayout rlClear,
      RelativeLayout rlFeedBack, RelativeLayout rlLoginOut, RelativeLayout rlPreference,
      RelativeLayout rlSecret, RelativeLayout rlShielding, RelativeLayout rlUnsubscribe,
      RelativeLayout rlUpdate, TextView tvAuth, TextView tvCacheSize, TextView tvCheckContents,
      TextView tvClearContents, TextView tvExitContents, TextView tvIsAuth,
      TextView tvSecretContents, TextView tvThirdSharedList, TextView tvUserInfoList,
      TextView tvYoungerContents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAuthIcon = ivAuthIcon;
    this.ivAuthRight = ivAuthRight;
    this.ivCacheRight = ivCacheRight;
    this.ivCheckIcon = ivCheckIcon;
    this.ivClearIcon = ivClearIcon;
    this.ivExitIcon = ivExitIcon;
    this.ivFeedbackIcon = ivFeedbackIcon;
    this.ivPreferenceIcon = ivPreferenceIcon;
    this.ivSecretIcon = ivSecretIcon;
    this.ivShieldingIcon = ivShieldingIcon;
    this.ivUnsubscribe = ivUnsubscribe;
    this.ivYoungerIcon = ivYoungerIcon;
    this.rlAbout = rlAbout;
    this.rlAuth = rlAuth;
    this.rlClear = rlClear;
    this.rlFeedBack = rlFeedBack;
    this.rlLoginOut = rlLoginOut;
    this.rlPreference = rlPreference;
    this.rlSecret = rlSecret;
    this.rlShielding = rlShielding;
    this.rlUnsubscribe = rlUnsubscribe;
    this.rlUpdate = rlUpdate;
    this.tvAuth = tvAuth;
    this.tvCacheSize = tvCacheSize;
    this.tvCheckContents = tvCheckContents;
    this.tvClearContents = tvClearContents;
    this.tvExitContents = tvExitContents;
    this.tvIsAuth = tvIsAuth;
    this.tvSecretContents = tvSecretContents;
    this.tvThirdSharedList = tvThirdSharedList;
    this.tvUserInfoList = tvUserInfoList;
    this.tvYoungerContents = tvYoungerContents;
  }

  /**
   * Inflates without a parent: this goes to inflate(inflater, component), which calls
   * inflateInternal with a null root and attachToRoot false, so the returned root view is not
   * added anywhere.
   */
  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters, and a null root supplies none, as with LayoutInflater.
   */
  @NonNull
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the overload below. inflateInternal inflates
    // R.layout.setting_layout through DataBindingUtil and returns the binding the library creates
    // for that layout id.
    return ViewDataBinding.<SettingLayoutBinding>inflateInternal(inflater, R.layout.setting_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingLayoutBinding>inflateInternal(inflater, R.layout.setting_layout, null, false, component);
  }

  /**
   * Wraps a view that already exists rather than inflating a new one; the default component is
   * fetched here so callers never pass one.
   */
  public static SettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.setting_layout resolving to a SettingLayoutBinding subclass. The view must
    // come from that layout.
    return (SettingLayoutBinding)bind(component, view, R.layout.setting_layout);
  }
}
