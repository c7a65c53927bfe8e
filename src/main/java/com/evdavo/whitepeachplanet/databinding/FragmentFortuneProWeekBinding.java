/*
 * Binds the fragment_fortune_pro_week layout to typed fields for a scroll container, a linear
 * container, a date text view, a chart view and a Compose host view. Callers get an instance by
 * inflating the layout with one of the inflate overloads or by wrapping an already-inflated view
 * with bind. Each overload without a component looks up DataBindingUtil's default component and
 * forwards to a component-taking overload. That overload calls the ViewDataBinding helper with
 * this layout's resource id and casts the result to this type. The views reach the constructor
 * from the concrete subclass, so every field is set once and never reassigned.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.FortuneChartView;

public abstract class FragmentFortuneProWeekBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView cvFortuneEvent;

  @NonNull
  public final FortuneChartView fortuneChartView;

  @NonNull
  public final LinearLayout llWeekFortuneContainer;

  @NonNull
  public final NestedScrollView nsvFortuneProWeek;

  @NonNull
  public final TextView tvFortuneDate;

  /**
   * The fields are final and filled only here from the arguments; _localFieldCount tells the base
   * class how many observable fields it must track.
   */
  public FragmentFortuneProWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView cvFortuneEvent, FortuneChartView fortuneChartView,
      LinearLayout llWeekFortuneContainer, NestedScrollView nsvFortuneProWeek,
      TextView tvFortuneDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFortuneEvent = cvFortuneEvent;
    this.fortuneChartView = fortuneChartView;
    this.llWeekFortuneContainer = llWeekFortuneContainer;
    this.nsvFortuneProWeek = nsvFortuneProWeek;
    this.tvFortuneDate = tvFortuneDate;
  }

  public static FragmentFortuneProWeekBinding bind(@NonNull View view) {
    // DataBindingUtil.getDefaultComponent() may return null when no default component has been
    // set, and that null is passed on as a valid component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFortuneProWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFortuneProWeekBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFortuneProWeekBinding)bind(component, view, R.layout.fragment_fortune_pro_week);
  }

  @Deprecated
  @NonNull
  public static FragmentFortuneProWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentFortuneProWeekBinding)inflateInternal(inflater, R.layout.fragment_fortune_pro_week, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFortuneProWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFortuneProWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the layout's root view comes back unattached, and
    // any layout params it declares for a parent are not applied.
    return (FragmentFortuneProWeekBinding)inflateInternal(inflater, R.layout.fragment_fortune_pro_week, null, false, component);
  }
}
