/*
 * Declares typed references to the welcome layout: two image views, a RelativeLayout and a plain
 * View. It also declares static factories that produce a binding for activity_welcome. The
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * overloads. Those overloads either inflate the layout through ViewDataBinding.inflateInternal or
 * wrap an existing view through bind. The concrete subclass fills all four final fields in its
 * constructor.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIcon1;

  @NonNull
  public final RelativeLayout rlOpenScreenAd;

  /**
   * Typed as View, so only the base View API is available through this field.
   */
  @NonNull
  public final View statusView;

  /**
   * Parameter order fixes which cast slot each field receives in the subclass constructor, so it
   * must stay in step with that call.
   */
  public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatImageView ivIcon1, RelativeLayout rlOpenScreenAd,
      View statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.rlOpenScreenAd = rlOpenScreenAd;
    this.statusView = statusView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflateView(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload with the default component.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate: null parent and no attaching, so the caller adds the root itself.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, null, false, component);
  }

  @NonNull
  public static ActivityWelcomeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the caller's parent and attach choice and adds only the default component.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWelcomeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent gives the root its layout params; attachToParent then decides whether the
    // root is also added to it.
    return ViewDataBinding.<ActivityWelcomeBinding>inflateInternal(inflater, R.layout.activity_welcome, parent, attachToParent, component);
  }

  public static ActivityWelcomeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWelcomeBinding bindView(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated activity_welcome view; the cast expects the binding found for that
    // layout to be of this type.
    return (ActivityWelcomeBinding)bind(component, view, R.layout.activity_welcome);
  }
}
