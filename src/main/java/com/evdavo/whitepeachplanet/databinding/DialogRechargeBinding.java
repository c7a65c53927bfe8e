/*
 * Abstract data binding for layout R.layout.o2 that exposes nineteen final view references: a
 * checkbox, three ImageViews, a RecyclerView, two ConstraintLayouts and twelve TextViews. The
 * constructor receives them from a subclass in a fixed parameter order and stores each one once.
 * The static bind and inflate overloads route to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.o2 and cast the result. The overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;

public abstract class DialogRechargeBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatCheckBox cbSelect;

  @NonNull
  public final ImageView ivAmount;

  @NonNull
  public final ImageView ivAmount2;

  @NonNull
  public final ImageView ivVerticalLine;

  @NonNull
  public final RecyclerView recycleview;

  @NonNull
  public final ConstraintLayout rlWxPay;

  @NonNull
  public final ConstraintLayout rlZfbPay;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRechange;

  @NonNull
  public final TextView tvRechangeNum;

  @NonNull
  public final TextView tvRechargeHelp;

  @NonNull
  public final TextView tvWxPay;

  @NonNull
  public final TextView tvZfbPay;

  /**
   * Parameter order matters because several arguments share a type. Swapping two TextView
   * arguments still compiles but stores the wrong views in the fields. DialogRechargeBindingImpl
   * passes 0 for _localFieldCount.
   */
  public DialogRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbSelect, ImageView ivAmount, ImageView ivAmount2,
      ImageView ivVerticalLine, RecyclerView recycleview, ConstraintLayout rlWxPay,
      ConstraintLayout rlZfbPay, TextView text1, TextView text2, TextView text4, TextView tvAmount,
      TextView tvBalance, TextView tvCustomerService, TextView tvName, TextView tvRechange,
      TextView tvRechangeNum, TextView tvRechargeHelp, TextView tvWxPay, TextView tvZfbPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.ivAmount = ivAmount;
    this.ivAmount2 = ivAmount2;
    this.ivVerticalLine = ivVerticalLine;
    this.recycleview = recycleview;
    this.rlWxPay = rlWxPay;
    this.rlZfbPay = rlZfbPay;
    this.text1 = text1;
    this.text2 = text2;
    this.text4 = text4;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.tvCustomerService = tvCustomerService;
    this.tvName = tvName;
    this.tvRechange = tvRechange;
    this.tvRechangeNum = tvRechangeNum;
    this.tvRechargeHelp = tvRechargeHelp;
    this.tvWxPay = tvWxPay;
    this.tvZfbPay = tvZfbPay;
  }

  public static DialogRechargeBinding bind(@NonNull View view) {
    // Passes on the component from DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the four-argument overload with the default component, keeping the caller's root
   * and attach choice.
   */
  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an already inflated view against R.layout.o2 and casts the returned ViewDataBinding to
   * this type.
   */
  @Deprecated
  public static DialogRechargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRechargeBinding)ViewDataBinding.bind(component, view, R.layout.o2);
  }

  /**
   * A non-null root supplies layout parameters, and attachToRoot decides whether the new view is
   * added to it.
   */
  @Deprecated
  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogRechargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.o2, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogRechargeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.o2, null, false, component);
  }
}
