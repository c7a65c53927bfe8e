/*
 * Holds typed references to the refresh layout, recycler view and state layout of R.layout.p3, and
 * provides static factories that inflate that layout or attach to one already inflated. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, both with R.layout.p3. The shorter overloads only supply the default
 * component and, for inflate(inflater), a null parent. The three fields are final and set once by
 * the constructor, which FragmentMessageReplyBindingImpl calls with views already taken from the
 * layout.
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

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMessageReplyBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Stores the views exactly as given, so a subclass must pass them in this parameter order. The
   * local field count goes unchanged to ViewDataBinding.
   */
  public FragmentMessageReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvMessage, StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvMessage = rvMessage;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static FragmentMessageReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. The view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToRoot false, so the returned root view is not attached
    // anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding produced for R.layout.p3 is not of this
    // type.
    return (FragmentMessageReplyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.p3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMessageReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMessageReplyBinding)ViewDataBinding.inflateInternal(inflater, R.layout.p3, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.p3 instead of inflating a new one, using the
   * default component.
   */
  public static FragmentMessageReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageReplyBinding)ViewDataBinding.bind(component, view, R.layout.p3);
  }
}
