/*
 * Declares the binding type for layout R.layout.Q2, exposing its LinearLayout llWeekContainer, and
 * offers static ways to get an instance. The inflate overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * inflateInternal with R.layout.Q2. bind works the same way through ViewDataBinding.bind.
 * FortuneChartWeekBindingImpl supplies the views through the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class FortuneChartWeekBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llWeekContainer;

  public FortuneChartWeekBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llWeekContainer) {
    // _localFieldCount tells the superclass how many observable fields to track; llWeekContainer
    // is stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.llWeekContainer = llWeekContainer;
  }

  @NonNull
  public static FortuneChartWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FortuneChartWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FortuneChartWeekBinding>inflateInternal(inflater, R.layout.Q2, root, attachToRoot, component);
  }

  @NonNull
  public static FortuneChartWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the new root is unattached and gets no layout params from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FortuneChartWeekBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FortuneChartWeekBinding>inflateInternal(inflater, R.layout.Q2, null, false, component);
  }

  public static FortuneChartWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FortuneChartWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast yields this type when the view was inflated from R.layout.Q2.
    return (FortuneChartWeekBinding)bind(component, view, R.layout.Q2);
  }
}
