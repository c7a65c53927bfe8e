/*
 * Declares the binding type for layout R.layout.x3, exposing a ConstraintLayout, a
 * NestedScrollView, a LinearLayout and two RecyclerViews as public final fields. The constructor
 * stores the five views as given. Instances come from the static inflate overloads, which build
 * the layout through ViewDataBinding.inflateInternal, or from bind, which attaches to a view
 * already inflated from it. Each overload that lacks a component supplies
 * DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;

public abstract class FragmentRecycleviewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Holds a RecyclerView despite its name, so code using it must treat it as a list, not a tab
   * widget.
   */
  @NonNull
  public final RecyclerView tabLayout;

  @NonNull
  public final LinearLayout tipLayout;

  /**
   * The subclass fills these parameters from mapped slots 1 to 5 in this order. The two
   * RecyclerView parameters can be swapped without a compile error, which would exchange
   * recyclerview and tabLayout.
   */
  public FragmentRecycleviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraint, NestedScrollView nestedScrollView, RecyclerView recyclerview, RecyclerView tabLayout, LinearLayout tipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.nestedScrollView = nestedScrollView;
    this.recyclerview = recyclerview;
    this.tabLayout = tabLayout;
    this.tipLayout = tipLayout;
  }

  @NonNull
  public static FragmentRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecycleviewBinding>inflateInternal(inflater, R.layout.x3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentRecycleviewBinding>inflateInternal(inflater, R.layout.x3, null, false, component);
  }

  public static FragmentRecycleviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecycleviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view of R.layout.x3 to this type.
    return (FragmentRecycleviewBinding)bind(component, view, R.layout.x3);
  }
}
