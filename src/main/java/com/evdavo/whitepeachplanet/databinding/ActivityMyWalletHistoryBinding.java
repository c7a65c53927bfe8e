/*
 * Gives typed access to the three views of layout R.layout.f0 (a RecyclerView, a
 * SmartRefreshLayout and a StateLayout), with static factories that either inflate that layout or
 * bind a view tree that already exists. The short bind and inflate overloads supply
 * DataBindingUtil's default component and pass on to the deprecated overloads. Those call the
 * ViewDataBinding helpers with R.layout.f0 and cast the result to this type.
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

public abstract class ActivityMyWalletHistoryBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Stores the views that the subclass pulls out of the bound tree. Arguments are matched by
   * position, so the subclass must pass them in exactly this order.
   */
  public ActivityMyWalletHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleview, SmartRefreshLayout smart, StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleview = recycleview;
    this.smart = smart;
    this.stateLayout = stateLayout;
  }

  public static ActivityMyWalletHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWalletHistoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a tree that was already inflated from R.layout.f0 rather than inflating a new one;
    // component may be null.
    return (ActivityMyWalletHistoryBinding)bind(component, view, R.layout.f0);
  }

  @Deprecated
  @NonNull
  public static ActivityMyWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.f0 into root. With attachToRoot true the tree is added to root; with
    // false, root only supplies layout params.
    return (ActivityMyWalletHistoryBinding)inflateInternal(inflater, R.layout.f0, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWalletHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyWalletHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the returned tree is detached and the
    // caller must add it to a container.
    return (ActivityMyWalletHistoryBinding)inflateInternal(inflater, R.layout.f0, null, false, component);
  }
}
