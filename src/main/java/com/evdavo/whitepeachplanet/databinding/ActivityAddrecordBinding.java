/*
 * Holds typed, non-null references to seventeen views of the layout R.layout.a and offers static
 * ways to create such a holder. A holder can come from inflating the layout afresh or from binding
 * to a view that is already inflated. The overloads without a component fetch DataBindingUtil's
 * default component and pass it on to the deprecated overloads. Those overloads hand the layout id
 * to ViewDataBinding.inflateInternal or bind. Each field is assigned once in the constructor and
 * cannot be changed afterwards.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.SwitchButton;

public abstract class ActivityAddrecordBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton btnSwitch;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llCurrentAddress;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llInfoSource;

  @NonNull
  public final LinearLayout llMan;

  @NonNull
  public final LinearLayout llWoman;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCurrentAddress;

  @NonNull
  public final TextView tvGroup;

  @NonNull
  public final TextView tvInfoSource;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWoman;

  /**
   * The views are stored exactly as passed, so a subclass must supply them in this parameter
   * order. _localFieldCount goes straight to ViewDataBinding.
   */
  public ActivityAddrecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton btnSwitch, EditText etName, LinearLayout llAddress, LinearLayout llBirthday,
      LinearLayout llCurrentAddress, LinearLayout llGroup, LinearLayout llInfoSource,
      LinearLayout llMan, LinearLayout llWoman, TextView tvAdd, TextView tvAddress,
      TextView tvCurrentAddress, TextView tvGroup, TextView tvInfoSource, TextView tvMan,
      TextView tvTime, TextView tvWoman) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.etName = etName;
    this.llAddress = llAddress;
    this.llBirthday = llBirthday;
    this.llCurrentAddress = llCurrentAddress;
    this.llGroup = llGroup;
    this.llInfoSource = llInfoSource;
    this.llMan = llMan;
    this.llWoman = llWoman;
    this.tvAdd = tvAdd;
    this.tvAddress = tvAddress;
    this.tvCurrentAddress = tvCurrentAddress;
    this.tvGroup = tvGroup;
    this.tvInfoSource = tvInfoSource;
    this.tvMan = tvMan;
    this.tvTime = tvTime;
    this.tvWoman = tvWoman;
  }

  /**
   * root may be null. With attachToRoot false it is used only for layout parameters, and with true
   * the inflated view is added to it.
   */
  @NonNull
  public static ActivityAddrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddrecordBinding>inflateInternal(inflater, R.layout.a, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static ActivityAddrecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddrecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddrecordBinding>inflateInternal(inflater, R.layout.a, null, false, component);
  }

  /**
   * Expects a view inflated from R.layout.a; the cast in the overload below assumes that layout.
   */
  public static ActivityAddrecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddrecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddrecordBinding)bind(component, view, R.layout.a);
  }
}
