/*
 * Declares the typed fields of the data-binding layout R.layout.P2: a line chart, a week view, a
 * background image, a row of five check boxes and an included empty-state binding. The class is
 * abstract, so every bind and inflate overload returns whatever concrete binding the
 * ViewDataBinding helpers produce for R.layout.P2, cast to this type. The overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(), and the deprecated ones pass the
 * given component through unchanged.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.FortuneChartWeek;
import com.github.mikephil.charting.charts.LineChart;

import evdavo.taobaibai.base.databinding.LayoutEmptyGlobalBinding;

public abstract class FortuneChartViewBinding extends ViewDataBinding {
  @NonNull
  public final LineChart chartView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FortuneChartWeek fortuneChartWeek;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout radioGroup;

  @NonNull
  public final CheckBox rbBusiness;

  @NonNull
  public final CheckBox rbEmotion;

  @NonNull
  public final CheckBox rbFeeling;

  @NonNull
  public final CheckBox rbHealth;

  @NonNull
  public final CheckBox rbWealth;

  /**
   * A nested binding for an included layout, so its views are reached through its own fields
   * rather than directly.
   */
  @NonNull
  public final LayoutEmptyGlobalBinding viewEmpty;

  /**
   * The views arrive already found; this constructor only stores them after the superclass has
   * taken the root, the binding component and the local field count.
   */
  public FortuneChartViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chartView, ConstraintLayout clContent, FortuneChartWeek fortuneChartWeek,
      ImageView ivBg, LinearLayout radioGroup, CheckBox rbBusiness, CheckBox rbEmotion,
      CheckBox rbFeeling, CheckBox rbHealth, CheckBox rbWealth,
      LayoutEmptyGlobalBinding viewEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.clContent = clContent;
    this.fortuneChartWeek = fortuneChartWeek;
    this.ivBg = ivBg;
    this.radioGroup = radioGroup;
    this.rbBusiness = rbBusiness;
    this.rbEmotion = rbEmotion;
    this.rbFeeling = rbFeeling;
    this.rbHealth = rbHealth;
    this.rbWealth = rbWealth;
    this.viewEmpty = viewEmpty;
  }

  public static FortuneChartViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FortuneChartViewBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(component, view, layoutId) is the ViewDataBinding helper, and the cast assumes the
    // layout id maps to a subclass of this class.
    return (FortuneChartViewBinding)bind(component, view, R.layout.P2);
  }

  @NonNull
  public static FortuneChartViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FortuneChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FortuneChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a parent and is not
    // attached to one.
    return (FortuneChartViewBinding)inflateInternal(inflater, R.layout.P2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FortuneChartViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FortuneChartViewBinding)inflateInternal(inflater, R.layout.P2, root, attachToRoot, component);
  }
}
