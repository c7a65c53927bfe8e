/*
 * Declares the binding type for layout R.layout.y3, exposing a SlideRecyclerView as rlView and a
 * StateLayout as stateLayout through public final fields. The constructor only stores the two
 * views. Callers get instances from the static inflate overloads, which build the layout through
 * ViewDataBinding.inflateInternal, or from bind, which attaches to a view already inflated from
 * it. Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * ones.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.SlideRecyclerView;

public abstract class FragmentStrangersBinding extends ViewDataBinding {
  @NonNull
  public final SlideRecyclerView rlView;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * Subclasses supply the two views in this order, after their observed-field count.
   */
  public FragmentStrangersBinding(Object _bindingComponent, View _root, int _localFieldCount, SlideRecyclerView rlView, StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlView = rlView;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static FragmentStrangersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStrangersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStrangersBinding>inflateInternal(inflater, R.layout.y3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStrangersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStrangersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to place the returned
    // root.
    return ViewDataBinding.<FragmentStrangersBinding>inflateInternal(inflater, R.layout.y3, null, false, component);
  }

  public static FragmentStrangersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStrangersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStrangersBinding)bind(component, view, R.layout.y3);
  }
}
