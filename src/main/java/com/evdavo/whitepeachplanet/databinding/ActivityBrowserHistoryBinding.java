/*
 * Holds typed references for layout R.layout.n, namely a RecyclerView, a SmartRefreshLayout and
 * the nested binding of a title layout, and exposes static factories that inflate or bind that
 * layout. The short inflate and bind forms fill in DataBindingUtil.getDefaultComponent() and end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind.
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

public abstract class ActivityBrowserHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SmartRefreshLayout smart;

  /**
   * Holds a LayoutTitleBinding rather than a view, so the title's own views are reached through
   * it.
   */
  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Copies the arguments into the final fields without checks; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  public ActivityBrowserHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList, SmartRefreshLayout smart, LayoutTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
    this.smart = smart;
    this.title = title;
  }

  @NonNull
  public static ActivityBrowserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrowserHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBrowserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root view is returned detached.
    return ViewDataBinding.<ActivityBrowserHistoryBinding>inflateInternal(inflater, R.layout.n, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBrowserHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrowserHistoryBinding>inflateInternal(inflater, R.layout.n, root, attachToRoot, component);
  }

  /**
   * Binds a view that already holds R.layout.n instead of inflating a new one.
   */
  public static ActivityBrowserHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrowserHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for R.layout.n to this type.
    return (ActivityBrowserHistoryBinding)bind(component, view, R.layout.n);
  }
}
