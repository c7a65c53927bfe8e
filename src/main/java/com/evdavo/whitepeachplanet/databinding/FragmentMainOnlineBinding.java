/*
 * Declares typed handles for the online-list fragment layout, a RecyclerView named rvOnLine and a
 * SmartRefreshLayout named smart, plus the static factories that produce a binding for it. Each
 * inflate overload ends in inflateInternal with R.layout.fragment_main_online, and each bind
 * overload ends in ViewDataBinding.bind with the same id. DataBindingUtil's default component is
 * filled in when none is passed. The two views arrive through the constructor and are stored in
 * final fields.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMainOnlineBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOnLine;

  @NonNull
  public final SmartRefreshLayout smart;

  public FragmentMainOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvOnLine, SmartRefreshLayout smart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOnLine = rvOnLine;
    this.smart = smart;
  }

  @NonNull
  public static FragmentMainOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, giving a root without parent layout params.
    return ViewDataBinding.<FragmentMainOnlineBinding>inflateInternal(inflater, R.layout.fragment_main_online, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainOnlineBinding>inflateInternal(inflater, R.layout.fragment_main_online, root, attachToRoot, component);
  }

  public static FragmentMainOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainOnlineBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view that is the root of a fragment_main_online inflation.
    return (FragmentMainOnlineBinding)bind(component, view, R.layout.fragment_main_online);
  }
}
