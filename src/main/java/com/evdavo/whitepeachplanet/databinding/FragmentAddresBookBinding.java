/*
 * Declares the binding type for layout R.layout.S2 with five view fields: a RecyclerView, a
 * SlideBar, a SmartRefreshLayout, a StateLayout and a TextView. The constructor passes component,
 * root and local field count to ViewDataBinding and stores each view as given. The inflate
 * overloads either take a component or fetch DataBindingUtil's default one, and all end in
 * inflateInternal with R.layout.S2. bind ends in ViewDataBinding.bind with the same layout id, and
 * the result is cast to this type.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.SlideBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAddresBookBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final SlideBar sider;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvLetter;

  /**
   * View parameters are stored in the order rlView, sider, smart, stateLayout, tvLetter, which is
   * the order a subclass passes them in.
   */
  public FragmentAddresBookBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rlView, SlideBar sider, SmartRefreshLayout smart, StateLayout stateLayout, TextView tvLetter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlView = rlView;
    this.sider = sider;
    this.smart = smart;
    this.stateLayout = stateLayout;
    this.tvLetter = tvLetter;
  }

  @NonNull
  public static FragmentAddresBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passing the default component makes this three-argument call equal to the deprecated
    // four-argument one with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddresBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddresBookBinding>inflateInternal(inflater, R.layout.S2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddresBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAddresBookBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With the parent null and attachToRoot false, the root is returned unattached for the caller
    // to add.
    return ViewDataBinding.<FragmentAddresBookBinding>inflateInternal(inflater, R.layout.S2, null, false, component);
  }

  public static FragmentAddresBookBinding bind(@NonNull View view) {
    // Unlike inflate, bind carries no @NonNull; the result type comes from the cast in the
    // overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddresBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAddresBookBinding)bind(component, view, R.layout.S2);
  }
}
