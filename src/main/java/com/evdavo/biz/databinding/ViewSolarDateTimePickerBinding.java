/*
 * Gives typed access to the date-time wheel in the view_solar_date_time_picker layout, plus the
 * static calls that create or attach it. Every inflate overload passes the same layout id to
 * ViewDataBinding.inflateInternal, and every bindView overload ends in bind. Overloads without a
 * component use DataBindingUtil's default one. Callers only hold this abstract type, because the
 * concrete instance comes from the data binding runtime.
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
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

public abstract class ViewSolarDateTimePickerBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, so callers read the wheel from this field instead of looking
   * it up by id.
   */
  @NonNull
  public final DatimeWheelLayout pickerTimeWheel;

  public ViewSolarDateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DatimeWheelLayout pickerTimeWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerTimeWheel = pickerTimeWheel;
  }

  @NonNull
  public static ViewSolarDateTimePickerBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewSolarDateTimePickerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSolarDateTimePickerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root and attachToRoot false, the returned view is detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_solar_date_time_picker, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewSolarDateTimePickerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.view_solar_date_time_picker, null, false, component);
  }

  public static ViewSolarDateTimePickerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSolarDateTimePickerBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from view_solar_date_time_picker, because bind picks
    // the binding class by that layout id.
    return (ViewSolarDateTimePickerBinding)bind(component, view, R.layout.view_solar_date_time_picker);
  }
}
