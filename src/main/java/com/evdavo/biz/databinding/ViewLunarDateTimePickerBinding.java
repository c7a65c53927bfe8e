/*
 * Holds a reference to the single LunarDatetimeWheelLayout in layout R.layout.y0 and offers static
 * factories to inflate that layout or bind an existing root of it. Inflation goes through
 * ViewDataBinding.inflateInternal and binding through ViewDataBinding.bind, both keyed by
 * R.layout.y0. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * @Deprecated variants.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.datePicker.LunarDatetimeWheelLayout;

public abstract class ViewLunarDateTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final LunarDatetimeWheelLayout pickerTimeWheel;

  public ViewLunarDateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LunarDatetimeWheelLayout pickerTimeWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    // The wheel is the only view exposed as a field; the root is reached through the base class.
    this.pickerTimeWheel = pickerTimeWheel;
  }

  @NonNull
  public static ViewLunarDateTimePickerBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLunarDateTimePickerBinding inflateViewWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLunarDateTimePickerBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.y0, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewLunarDateTimePickerBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false returns the root detached, and its XML layout parameters are not
    // applied to any container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.y0, null, false, component);
  }

  public static ViewLunarDateTimePickerBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLunarDateTimePickerBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding built for R.layout.y0 being a subclass of this type.
    return (ViewLunarDateTimePickerBinding)bind(component, view, R.layout.y0);
  }
}
