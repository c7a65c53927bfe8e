/*
 * Declares the typed fields for a schedule settings screen layout: a back ImageView, TextViews,
 * LinearLayout rows and a RecyclerView. It also offers static ways to inflate or bind that layout.
 * The inflate overloads fill in the default binding component and then call inflateInternal with
 * the R.layout.J5 resource. The bind overloads attach to a view that already exists. The concrete
 * subclass supplies the views through the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;

public abstract class ScheduleSettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView completeBtn;

  @NonNull
  public final LinearLayout intervalTimeLayout;

  @NonNull
  public final TextView intervalTimePickerTv;

  @NonNull
  public final RecyclerView receiveOrderRv;

  @NonNull
  public final LinearLayout restDayLayout;

  @NonNull
  public final TextView restDayPickerTv;

  @NonNull
  public final LinearLayout singleConsultTimeLayout;

  @NonNull
  public final TextView singleConsultTimePickerTv;

  @NonNull
  public final LinearLayout textOrderLimitLayout;

  @NonNull
  public final TextView textOrderLimitPickerTv;

  /**
   * Stores each view as given and does no null check. _localFieldCount goes to ViewDataBinding as
   * the number of observed fields, which the subclass sets to 0.
   */
  public ScheduleSettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backImg, TextView completeBtn, LinearLayout intervalTimeLayout, TextView intervalTimePickerTv, RecyclerView receiveOrderRv, LinearLayout restDayLayout, TextView restDayPickerTv, LinearLayout singleConsultTimeLayout, TextView singleConsultTimePickerTv, LinearLayout textOrderLimitLayout, TextView textOrderLimitPickerTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.completeBtn = completeBtn;
    this.intervalTimeLayout = intervalTimeLayout;
    this.intervalTimePickerTv = intervalTimePickerTv;
    this.receiveOrderRv = receiveOrderRv;
    this.restDayLayout = restDayLayout;
    this.restDayPickerTv = restDayPickerTv;
    this.singleConsultTimeLayout = singleConsultTimeLayout;
    this.singleConsultTimePickerTv = singleConsultTimePickerTv;
    this.textOrderLimitLayout = textOrderLimitLayout;
    this.textOrderLimitPickerTv = textOrderLimitPickerTv;
  }

  @NonNull
  public static ScheduleSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() so callers who do not need a
    // DataBindingComponent can use the shorter signature.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.J5 into root. It attaches the result only when
    // attachToRoot is true and returns the binding for the new view hierarchy, cast to this type.
    return ViewDataBinding.<ScheduleSettingLayoutBinding>inflateInternal(inflater, R.layout.J5, root, attachToRoot, component);
  }

  @NonNull
  public static ScheduleSettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload below, with the default component as the second argument.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ScheduleSettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent. The
    // caller must add it to a container.
    return ViewDataBinding.<ScheduleSettingLayoutBinding>inflateInternal(inflater, R.layout.J5, null, false, component);
  }

  public static ScheduleSettingLayoutBinding bind(@NonNull View view) {
    // The view should be the root of an R.layout.J5 inflation, because the layout id checked in
    // the next overload is that resource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScheduleSettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the R.layout.J5 id. The result is cast back,
    // because that call returns a general ViewDataBinding.
    return (ScheduleSettingLayoutBinding)bind(component, view, R.layout.J5);
  }
}
