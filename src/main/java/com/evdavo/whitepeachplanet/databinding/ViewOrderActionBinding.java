/*
 * Holds the fourteen views of R.layout.A6: one ConstraintLayout, one ImageView, eight
 * LinearLayouts and four TextViews. The inflate overloads inflate that id and return this binding,
 * and bind wraps an already inflated view. The concrete subclass passes all views to the
 * constructor once, and the fields stay fixed after that.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ViewOrderActionBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWaitReport;

  @NonNull
  public final ImageView ivWaitService;

  @NonNull
  public final LinearLayout llAstrolabe;

  @NonNull
  public final LinearLayout llEnterService;

  @NonNull
  public final LinearLayout llOnService;

  @NonNull
  public final LinearLayout llPaySubmit;

  @NonNull
  public final LinearLayout llService;

  @NonNull
  public final LinearLayout llServiceRecord;

  @NonNull
  public final LinearLayout llWaitPay;

  @NonNull
  public final LinearLayout llWaitService;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvServiceRecord;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWaitService;

  /**
   * Assigns the fourteen views in parameter order. Eight of them are LinearLayouts, so swapping
   * two of those arguments would compile but point fields such as llWaitPay and llWaitService at
   * each other's views.
   */
  public ViewOrderActionBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clWaitReport, ImageView ivWaitService, LinearLayout llAstrolabe, LinearLayout llEnterService, LinearLayout llOnService, LinearLayout llPaySubmit, LinearLayout llService, LinearLayout llServiceRecord, LinearLayout llWaitPay, LinearLayout llWaitService, TextView tvPay, TextView tvServiceRecord, TextView tvTime, TextView tvWaitService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWaitReport = clWaitReport;
    this.ivWaitService = ivWaitService;
    this.llAstrolabe = llAstrolabe;
    this.llEnterService = llEnterService;
    this.llOnService = llOnService;
    this.llPaySubmit = llPaySubmit;
    this.llService = llService;
    this.llServiceRecord = llServiceRecord;
    this.llWaitPay = llWaitPay;
    this.llWaitService = llWaitService;
    this.tvPay = tvPay;
    this.tvServiceRecord = tvServiceRecord;
    this.tvTime = tvTime;
    this.tvWaitService = tvWaitService;
  }

  @NonNull
  public static ViewOrderActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and calls the four-argument form, which is marked
    // @Deprecated yet still carries out the inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOrderActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.A6 under root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<ViewOrderActionBinding>inflateInternal(inflater, R.layout.A6, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOrderActionBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: default component, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewOrderActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root to a parent itself.
    return ViewDataBinding.<ViewOrderActionBinding>inflateInternal(inflater, R.layout.A6, null, false, component);
  }

  public static ViewOrderActionBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOrderActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same id as inflate, so both paths produce this binding type and the cast holds.
    return (ViewOrderActionBinding)bind(component, view, R.layout.A6);
  }
}
