/*
 * Declares the typed fields for a layout holding a CustomCommonWebView and an included title
 * binding, together with the static factories that create it. Every inflate overload ends in
 * inflateInternal with R.layout.s, and every bind overload ends in ViewDataBinding.bind with that
 * same id. Which concrete class comes back is decided by the data binding library, not here.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCommonWebviewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.evdavo.whitepeachplanet.view.CustomCommonWebView ccwView;
    @NonNull
    public final com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding title;
  /**
   * Only stores the views it receives, and the subclass is the one that locates and casts them.
   * _localFieldCount sets how many observable fields ViewDataBinding tracks.
   */
  public ActivityCommonWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evdavo.whitepeachplanet.view.CustomCommonWebView ccwView
        , com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding title
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccwView = ccwView;
    this.title = title;
  }

  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches DataBindingUtil's default component, which may be null, and passes it to the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonWebviewBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.s, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityCommonWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the root comes back detached and gets no
    // layout params from a parent.
    return ViewDataBinding.<ActivityCommonWebviewBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.s, null, false, component);
  }
  public static ActivityCommonWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityCommonWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of this same layout.
    return (ActivityCommonWebviewBinding)bind(component, view, com.evdavo.whitepeachplanet.R.layout.s);
  }
}
