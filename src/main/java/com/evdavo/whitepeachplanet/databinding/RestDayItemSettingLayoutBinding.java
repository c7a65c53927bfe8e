/*
 * Abstract data binding for a layout with two text views, exposed as final fields, plus static
 * factories. Every overload resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout resource. The library creates the concrete subclass, and the result is cast
 * back to this type. Overloads that take no component use DataBindingUtil.getDefaultComponent().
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

import com.evdavo.whitepeachplanet.R;

public abstract class RestDayItemSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView stateTv;

  /**
   * The subclass passes in views it has already located, along with the number of observable
   * fields it tracks.
   */
  public RestDayItemSettingLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dayTv, TextView stateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dayTv = dayTv;
    this.stateTv = stateTv;
  }

  @NonNull
  public static RestDayItemSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestDayItemSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root, and the binding still wraps the
    // inflated layout's own views.
    return (RestDayItemSettingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.G5,
        root, attachToRoot, component);
  }

  @NonNull
  public static RestDayItemSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestDayItemSettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view has no parent layout params until it is added
    // somewhere.
    return (RestDayItemSettingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.G5,
        null, false, component);
  }

  public static RestDayItemSettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RestDayItemSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The cast relies on the view having come from this
    // same layout resource.
    return (RestDayItemSettingLayoutBinding) ViewDataBinding.bind(component, view, R.layout.G5);
  }
}
