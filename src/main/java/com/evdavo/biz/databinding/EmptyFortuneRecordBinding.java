/*
 * Exposes fifteen final view references from layout R.layout.I, from a ConstraintLayout container
 * through image and text views to plain Views, so callers reach them without findViewById. Each
 * inflate overload inflates R.layout.I through ViewDataBinding.inflateInternal, and each bind
 * overload wraps a view tree already inflated from it. The overloads without a component argument
 * substitute DataBindingUtil's default component.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public abstract class EmptyFortuneRecordBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFortuneEmpty;

  @NonNull
  public final ImageView e0;

  @NonNull
  public final AppCompatImageView i0;

  @NonNull
  public final AppCompatImageView D0;

  @NonNull
  public final TextView textViewWeekEn;

  /**
   * Spelled textviewWeekCn with a lower-case v, unlike textViewWeekEn above, so code must use each
   * spelling exactly.
   */
  @NonNull
  public final TextView textviewWeekCn;

  @NonNull
  public final AppCompatTextView tvCardDesc;

  @NonNull
  public final AppCompatTextView tvCreate;

  @NonNull
  public final AppCompatTextView tvFateDate;

  @NonNull
  public final AppCompatTextView tvFateDay;

  @NonNull
  public final TextView tvFortuneLunar;

  @NonNull
  public final View L3;

  @NonNull
  public final View M3;

  @NonNull
  public final View Z3;

  @NonNull
  public final View s4;

  /**
   * Takes eighteen parameters: the binding component, the root, the field count, then the fifteen
   * views in the order the fields are declared. Many of them share a type, so a misordered call
   * still compiles.
   */
  public EmptyFortuneRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clFortuneEmpty, ImageView e0, AppCompatImageView i0, AppCompatImageView D0, TextView textViewWeekEn, TextView textviewWeekCn, AppCompatTextView tvCardDesc, AppCompatTextView tvCreate, AppCompatTextView tvFateDate, AppCompatTextView tvFateDay, TextView tvFortuneLunar, View L3, View M3, View Z3, View s4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFortuneEmpty = clFortuneEmpty;
    this.e0 = e0;
    this.i0 = i0;
    this.D0 = D0;
    this.textViewWeekEn = textViewWeekEn;
    this.textviewWeekCn = textviewWeekCn;
    this.tvCardDesc = tvCardDesc;
    this.tvCreate = tvCreate;
    this.tvFateDate = tvFateDate;
    this.tvFateDay = tvFateDay;
    this.tvFortuneLunar = tvFortuneLunar;
    this.L3 = L3;
    this.M3 = M3;
    this.Z3 = Z3;
    this.s4 = s4;
  }

  @NonNull
  public static EmptyFortuneRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; attachToRoot true adds the inflated tree to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyFortuneRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyFortuneRecordBinding>inflateInternal(inflater, R.layout.I, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyFortuneRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptyFortuneRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout params on the layout's root are not resolved against
    // a container.
    return ViewDataBinding.<EmptyFortuneRecordBinding>inflateInternal(inflater, R.layout.I, null, false, component);
  }

  public static EmptyFortuneRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyFortuneRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.I; the cast narrows the general binding that the layout id
    // selects.
    return (EmptyFortuneRecordBinding)bind(component, view, R.layout.I);
  }
}
