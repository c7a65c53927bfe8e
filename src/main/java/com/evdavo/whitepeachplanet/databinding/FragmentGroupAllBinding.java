/*
 * Binds the fragment_group_all layout to three typed fields: a RecyclerView, a SmartRefreshLayout
 * and a StateLayout. Instances come from the inflate overloads, which inflate the layout, or from
 * bind, which wraps a view already inflated from it. The overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those call ViewDataBinding with this
 * layout's resource id and cast the result. The fields are final and set once in the constructor.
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

public abstract class FragmentGroupAllBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final StateLayout stateLayout;

  public FragmentGroupAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerview, SmartRefreshLayout smart, StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smart = smart;
    this.stateLayout = stateLayout;
  }

  public static FragmentGroupAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupAllBinding bind(@NonNull View view, @Nullable Object component) {
    // A null component is allowed; it is also what getDefaultComponent returns when no default has
    // been set.
    return (FragmentGroupAllBinding)bind(component, view, R.layout.fragment_group_all);
  }

  @Deprecated
  @NonNull
  public static FragmentGroupAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGroupAllBinding)inflateInternal(inflater, R.layout.fragment_group_all, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the result is detached and the caller must add it to a view
    // hierarchy.
    return (FragmentGroupAllBinding)inflateInternal(inflater, R.layout.fragment_group_all, null, false, component);
  }
}
