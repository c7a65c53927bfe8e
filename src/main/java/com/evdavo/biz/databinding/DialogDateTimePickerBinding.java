/*
 * Holds references to two views of layout R.layout.v, a DatimeWheelLayout and a confirm-style text
 * view, as final public fields. Static factories inflate that layout or bind an existing view.
 * Overloads without a component pass DataBindingUtil's default component to deprecated overloads,
 * which alone reach inflateInternal or bind with R.layout.v.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;

public abstract class DialogDateTimePickerBinding extends ViewDataBinding {
  @NonNull
  public final DatimeWheelLayout pickerTimeWheel;

  @NonNull
  public final AppCompatTextView tvPickerSure;

  /**
   * The wheel comes first and the text view second. A subclass must keep this order, or the cast
   * views land in the wrong fields.
   */
  public DialogDateTimePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, DatimeWheelLayout pickerTimeWheel, AppCompatTextView tvPickerSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerTimeWheel = pickerTimeWheel;
    this.tvPickerSure = tvPickerSure;
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDateTimePickerBinding>inflateInternal(inflater, R.layout.v, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the root is returned detached and without parent layout
    // parameters.
    return ViewDataBinding.<DialogDateTimePickerBinding>inflateInternal(inflater, R.layout.v, null, false, component);
  }

  public static DialogDateTimePickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDateTimePickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if bind returns a non-null binding of another type.
    return (DialogDateTimePickerBinding)bind(component, view, R.layout.v);
  }
}
