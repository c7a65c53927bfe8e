/*
 * Holds the three views of an adapter_recharge_rules row: the llAll container and the tvMoney and
 * tvNum texts. There is no data variable, so callers fill the views themselves. A row comes either
 * from inflating R.layout.adapter_recharge_rules, with the short overloads adding the default
 * binding component, or from binding a view that already came from that layout.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class AdapterRechargeRulesBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNum;

  /**
   * Only stores view references; with no bindable variable, nothing here requests a rebind.
   * _localFieldCount is passed on unchanged to ViewDataBinding.
   */
  public AdapterRechargeRulesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAll, TextView tvMoney, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAll = llAll;
    this.tvMoney = tvMoney;
    this.tvNum = tvNum;
  }

  @NonNull
  public static AdapterRechargeRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterRechargeRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRechargeRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterRechargeRulesBinding>inflateInternal(inflater, R.layout.adapter_recharge_rules, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterRechargeRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the row comes back detached, so its root layout_ attributes
    // have no parent to resolve against.
    return ViewDataBinding.<AdapterRechargeRulesBinding>inflateInternal(inflater, R.layout.adapter_recharge_rules, null, false, component);
  }

  public static AdapterRechargeRulesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRechargeRulesBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this row type.
    return (AdapterRechargeRulesBinding)bind(component, view, R.layout.adapter_recharge_rules);
  }
}
