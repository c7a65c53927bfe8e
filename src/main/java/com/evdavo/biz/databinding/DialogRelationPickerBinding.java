/*
 * Holds references to three views of layout dialog_relation_picker as final public fields: two
 * AppCompatTextViews and a WheelView. Static factories inflate that layout or bind a view that
 * already exists. Each overload without a component passes DataBindingUtil's default component to
 * the deprecated overload. That deprecated overload calls inflateInternal or bind with
 * R.layout.dialog_relation_picker.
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
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public abstract class DialogRelationPickerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvPickerSure;

  @NonNull
  public final AppCompatTextView tvPickerTitle;

  @NonNull
  public final WheelView wvWheel;

  /**
   * Stores sure, title and wheel in parameter order after the parent takes the root and local
   * field count. A subclass must keep this sequence.
   */
  public DialogRelationPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvPickerSure, AppCompatTextView tvPickerTitle, WheelView wvWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPickerSure = tvPickerSure;
    this.tvPickerTitle = tvPickerTitle;
    this.wvWheel = wvWheel;
  }

  @NonNull
  public static DialogRelationPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRelationPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters. With true, the inflated view
    // is added to root.
    return ViewDataBinding.<DialogRelationPickerBinding>inflateInternal(inflater, R.layout.dialog_relation_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRelationPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRelationPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogRelationPickerBinding>inflateInternal(inflater, R.layout.dialog_relation_picker, null, false, component);
  }

  public static DialogRelationPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRelationPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if bind returns a non-null binding of another type.
    return (DialogRelationPickerBinding)bind(component, view, R.layout.dialog_relation_picker);
  }
}
