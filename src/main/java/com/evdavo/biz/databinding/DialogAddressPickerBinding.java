/*
 * Declares typed references to the address picker dialog's views: a LinkageWheelLayout, a confirm
 * text view, three tip text views for province, city and area, and a title. The static factories
 * inflate dialog_address_picker through ViewDataBinding.inflateInternal or wrap an existing view
 * through bind. The overloads without a component supply DataBindingUtil's default component and
 * forward to the deprecated ones. The concrete subclass fills every final field through the
 * constructor.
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
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

public abstract class DialogAddressPickerBinding extends ViewDataBinding {
  /**
   * LinkageWheelLayout comes from the wheelpicker library; this field exposes it for configuring
   * the linked wheels.
   */
  @NonNull
  public final LinkageWheelLayout pickerAddressWheel;

  @NonNull
  public final AppCompatTextView tvPickerSure;

  @NonNull
  public final AppCompatTextView tvPickerTipsArea;

  @NonNull
  public final AppCompatTextView tvPickerTipsCity;

  @NonNull
  public final AppCompatTextView tvPickerTipsProvince;

  @NonNull
  public final AppCompatTextView tvPickerTitle;

  /**
   * Parameter order decides which view each field receives, so the subclass must cast its slots in
   * this order.
   */
  public DialogAddressPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinkageWheelLayout pickerAddressWheel, AppCompatTextView tvPickerSure,
      AppCompatTextView tvPickerTipsArea, AppCompatTextView tvPickerTipsCity,
      AppCompatTextView tvPickerTipsProvince, AppCompatTextView tvPickerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickerAddressWheel = pickerAddressWheel;
    this.tvPickerSure = tvPickerSure;
    this.tvPickerTipsArea = tvPickerTipsArea;
    this.tvPickerTipsCity = tvPickerTipsCity;
    this.tvPickerTipsProvince = tvPickerTipsProvince;
    this.tvPickerTitle = tvPickerTitle;
  }

  @NonNull
  public static DialogAddressPickerBinding inflateView(@NonNull LayoutInflater inflater) {
    // Forwards to the component overload with the default component.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddressPickerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with no parent; the dialog is expected to attach the root itself.
    return ViewDataBinding.<DialogAddressPickerBinding>inflateInternal(inflater, R.layout.dialog_address_picker, null, false, component);
  }

  @NonNull
  public static DialogAddressPickerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the caller's parent and attach choice along with the default component.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogAddressPickerBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A non-null parent gives the root its layout params, and attachToParent then decides whether
    // the root is added.
    return ViewDataBinding.<DialogAddressPickerBinding>inflateInternal(inflater, R.layout.dialog_address_picker, parent, attachToParent, component);
  }

  public static DialogAddressPickerBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddressPickerBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for a dialog_address_picker view being of this type.
    return (DialogAddressPickerBinding)bind(component, view, R.layout.dialog_address_picker);
  }
}
