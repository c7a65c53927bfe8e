/*
 * Gives typed access to six views of one layout: a ConstraintLayout, a NestedScrollView, a
 * RecyclerView, a SmartRefreshLayout, a StateLayout and a DisclaimerTextView. A subclass supplies
 * these views through the constructor. The static factories either inflate layout X2 or bind an
 * already inflated view, and every path names that same layout id.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.astrolabe.DisclaimerTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAstrolabeRecommendReadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smart2;

  @NonNull
  public final StateLayout stateLayoutRecommend;

  @NonNull
  public final DisclaimerTextView tipLayout;

  /**
   * Views arrive already cast, and the order of the parameters, not of the fields, decides which
   * view lands in which field.
   */
  public FragmentAstrolabeRecommendReadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraint, NestedScrollView nsvView,
      RecyclerView recyclerview, SmartRefreshLayout smart2, StateLayout stateLayoutRecommend,
      DisclaimerTextView tipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.nsvView = nsvView;
    this.recyclerview = recyclerview;
    this.smart2 = smart2;
    this.stateLayoutRecommend = stateLayoutRecommend;
    this.tipLayout = tipLayout;
  }

  @NonNull
  public static FragmentAstrolabeRecommendReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component forward DataBindingUtil.getDefaultComponent() to the deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAstrolabeRecommendReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, because the overload below passes a null parent and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAstrolabeRecommendReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated without layout params from a container.
    return ViewDataBinding.<FragmentAstrolabeRecommendReadBinding>inflateInternal(inflater, R.layout.X2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAstrolabeRecommendReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged; with true, the view is attached to root.
    return ViewDataBinding.<FragmentAstrolabeRecommendReadBinding>inflateInternal(inflater, R.layout.X2, root, attachToRoot, component);
  }

  public static FragmentAstrolabeRecommendReadBinding bind(@NonNull View view) {
    // Falls back to the default component, like the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAstrolabeRecommendReadBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on X2 being the layout id passed to the base bind.
    return (FragmentAstrolabeRecommendReadBinding)bind(component, view, R.layout.X2);
  }
}
