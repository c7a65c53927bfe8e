/*
 * Declares typed references to the sixteen views of layout R.layout.a5, along with static entry
 * points that either inflate that layout or attach to a view already inflated from it. Every entry
 * point ends in the ViewDataBinding helper bind or inflateInternal, called with R.layout.a5, and
 * narrows the result to this abstract type. The overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 * Subclasses supply the views through the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

public abstract class OrderSettingActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout appointmentSettingsLayout;

  @NonNull
  public final TextView appointmentSettingsTitleTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final AppCompatButton completeBtn;

  @NonNull
  public final TextView goodsAndPriceTitleTv;

  @NonNull
  public final View goodsLine;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final View line1;

  @NonNull
  public final PlantToolBarLayout pblTop;

  @NonNull
  public final ConstraintLayout receiveOrderLayout;

  @NonNull
  public final TextView receiveOrderTitleTv;

  @NonNull
  public final Switch receiveSwitch;

  @NonNull
  public final ConstraintLayout scheduleSettingsLayout;

  @NonNull
  public final TextView scheduleSettingsLeftTv;

  @NonNull
  public final ImageView scheduleSettingsRightImage;

  @NonNull
  public final TextView titleTv;

  /**
   * Each view is stored once in a final field. _localFieldCount is passed to ViewDataBinding as
   * the number of observed local fields; OrderSettingActivityLayoutBindingImpl passes 0.
   */
  public OrderSettingActivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout appointmentSettingsLayout,
      TextView appointmentSettingsTitleTv, ImageView backImg, AppCompatButton completeBtn,
      TextView goodsAndPriceTitleTv, View goodsLine, RecyclerView goodsRv, View line1,
      PlantToolBarLayout pblTop, ConstraintLayout receiveOrderLayout, TextView receiveOrderTitleTv,
      Switch receiveSwitch, ConstraintLayout scheduleSettingsLayout, TextView scheduleSettingsLeftTv,
      ImageView scheduleSettingsRightImage, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointmentSettingsLayout = appointmentSettingsLayout;
    this.appointmentSettingsTitleTv = appointmentSettingsTitleTv;
    this.backImg = backImg;
    this.completeBtn = completeBtn;
    this.goodsAndPriceTitleTv = goodsAndPriceTitleTv;
    this.goodsLine = goodsLine;
    this.goodsRv = goodsRv;
    this.line1 = line1;
    this.pblTop = pblTop;
    this.receiveOrderLayout = receiveOrderLayout;
    this.receiveOrderTitleTv = receiveOrderTitleTv;
    this.receiveSwitch = receiveSwitch;
    this.scheduleSettingsLayout = scheduleSettingsLayout;
    this.scheduleSettingsLeftTv = scheduleSettingsLeftTv;
    this.scheduleSettingsRightImage = scheduleSettingsRightImage;
    this.titleTv = titleTv;
  }

  /**
   * view should be the root of an R.layout.a5 inflation. The default component is looked up again
   * on every call.
   */
  public static OrderSettingActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true. The work is done by the
   * deprecated overload that takes a component.
   */
  @NonNull
  public static OrderSettingActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderSettingActivityLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The ViewDataBinding helper returns its result typed as ViewDataBinding, so it is narrowed to
    // this class here.
    return (OrderSettingActivityLayoutBinding)bind(component, view, R.layout.a5);
  }

  @Deprecated
  @NonNull
  public static OrderSettingActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding happen in one step inside inflateInternal, which receives the same
    // layout id that bind uses.
    return (OrderSettingActivityLayoutBinding)inflateInternal(inflater, R.layout.a5, root, attachToRoot, component);
  }

  @NonNull
  public static OrderSettingActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderSettingActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root gets no parent layout parameters; false keeps it detached.
    return (OrderSettingActivityLayoutBinding)inflateInternal(inflater, R.layout.a5, null, false, component);
  }
}
