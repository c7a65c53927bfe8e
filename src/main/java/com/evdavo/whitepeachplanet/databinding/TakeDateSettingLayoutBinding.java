/*
 * Declares the three views of the take-date settings layout as final fields, plus the static entry
 * points that produce a binding for it. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.take_date_setting_layout, and bind ends in the
 * base class bind with the same id. So the concrete subclass that comes back is resolved by the
 * data binding library from that id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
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

public abstract class TakeDateSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View cancelView;

  @NonNull
  public final View completeView;

  @NonNull
  public final RecyclerView takeDateRv;

  /**
   * Fields are assigned by position, so a subclass must pass cancelView, completeView and
   * takeDateRv in exactly this order.
   */
  public TakeDateSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View cancelView, View completeView, RecyclerView takeDateRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.completeView = completeView;
    this.takeDateRv = takeDateRv;
  }

  @NonNull
  public static TakeDateSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TakeDateSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TakeDateSettingLayoutBinding>inflateInternal(inflater, R.layout.take_date_setting_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TakeDateSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TakeDateSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated tree detached, without layout
    // params from any parent.
    return ViewDataBinding.<TakeDateSettingLayoutBinding>inflateInternal(inflater, R.layout.take_date_setting_layout, null, false, component);
  }

  public static TakeDateSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TakeDateSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TakeDateSettingLayoutBinding)bind(component, view, R.layout.take_date_setting_layout);
  }
}
