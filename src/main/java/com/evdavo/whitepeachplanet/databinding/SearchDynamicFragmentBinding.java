/*
 * Exposes the views of layout R.layout.M5 as public final fields and supplies static factories
 * that inflate that layout or attach to an already inflated one. The inflate overloads converge on
 * ViewDataBinding.inflateInternal and the bind overloads on ViewDataBinding.bind, each given the
 * M5 id. Overloads lacking a component fill it with DataBindingUtil.getDefaultComponent(). Finding
 * the views is left to the subclass that calls the constructor, which only assigns them.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchDynamicFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final LayoutHistoryTabBinding layoutTab;

  @NonNull
  public final LinearLayout llDetrice;

  @NonNull
  public final LinearLayout llReservation;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView rvDirection;

  @NonNull
  public final RecyclerView rvStar;

  @NonNull
  public final View shadowView;

  @NonNull
  public final SmartRefreshLayout smart2;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvStar;

  /**
   * The views are assigned to fields in parameter order, so a subclass must pass them in exactly
   * this sequence.
   */
  public SearchDynamicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFilter, LayoutHistoryTabBinding layoutTab, LinearLayout llDetrice,
      LinearLayout llReservation, RecyclerView recyclerview, RecyclerView rvDirection,
      RecyclerView rvStar, View shadowView, SmartRefreshLayout smart2, TextView tvDirection,
      TextView tvStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFilter = clFilter;
    this.layoutTab = layoutTab;
    this.llDetrice = llDetrice;
    this.llReservation = llReservation;
    this.recyclerview = recyclerview;
    this.rvDirection = rvDirection;
    this.rvStar = rvStar;
    this.shadowView = shadowView;
    this.smart2 = smart2;
    this.tvDirection = tvDirection;
    this.tvStar = tvStar;
  }

  @NonNull
  public static SearchDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever DataBindingUtil.getDefaultComponent() returns as the binding component, with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps root and attachToRoot as given; when attachToRoot is false the inflated view is
    // returned detached, with root only lending layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchDynamicFragmentBinding>inflateInternal(inflater, R.layout.M5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchDynamicFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<SearchDynamicFragmentBinding>inflateInternal(inflater, R.layout.M5, null, false, component);
  }

  public static SearchDynamicFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchDynamicFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the M5 id and the component to the library's bind and casts what it returns to this
    // type.
    return (SearchDynamicFragmentBinding)bind(component, view, R.layout.M5);
  }
}
