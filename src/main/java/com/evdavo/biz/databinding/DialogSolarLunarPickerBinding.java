/*
 * Holds final references to three views of layout R.layout.dialog_solar_lunar_picker (a
 * HorizontalIndicator, a text view and a ViewPager2), so callers skip findViewById. Every static
 * factory ends in ViewDataBinding with that layout id: inflate creates the tree, and bind wraps a
 * tree that is already inflated. Overloads without a component use DataBindingUtil's default
 * component, while the deprecated ones take it as a plain Object.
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
import androidx.viewpager2.widget.ViewPager2;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.HorizontalIndicator;

public abstract class DialogSolarLunarPickerBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalIndicator indicatorBg;

  @NonNull
  public final AppCompatTextView tvPickerSure;

  @NonNull
  public final ViewPager2 vpDateTimePicker;

  /**
   * _localFieldCount is the number of observable fields the implementing class watches. The views
   * must already come from the inflated tree, because the final fields are set only here.
   */
  public DialogSolarLunarPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, HorizontalIndicator indicatorBg, AppCompatTextView tvPickerSure, ViewPager2 vpDateTimePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorBg = indicatorBg;
    this.tvPickerSure = tvPickerSure;
    this.vpDateTimePicker = vpDateTimePicker;
  }

  @NonNull
  public static DialogSolarLunarPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root at once; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSolarLunarPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogSolarLunarPickerBinding>inflateInternal(inflater, R.layout.dialog_solar_lunar_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSolarLunarPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogSolarLunarPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogSolarLunarPickerBinding>inflateInternal(inflater, R.layout.dialog_solar_lunar_picker, null, false, component);
  }

  public static DialogSolarLunarPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSolarLunarPickerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built for the view, and the cast narrows the
    // general result.
    return (DialogSolarLunarPickerBinding)bind(component, view, R.layout.dialog_solar_lunar_picker);
  }
}
