/*
 * Exposes the StateLayout of layout R.layout.r3, along with static factories that inflate that
 * layout or attach to a view already inflated from it. The non-deprecated overloads add the
 * default component, and the inflate(inflater) form also adds a null parent, then call a
 * deprecated overload. That overload makes the single call into ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.r3. The stateLayout field is final and is assigned once, by
 * the constructor.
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

public abstract class FragmentMessageSessionBinding extends ViewDataBinding {
  @NonNull
  public final StateLayout stateLayout;

  /**
   * Receives the state layout already found by a subclass. Unlike the reply layout, it is not the
   * root here, so the root is passed separately as _root.
   */
  public FragmentMessageSessionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static FragmentMessageSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. The view joins root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root still has to be added to a container
    // by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMessageSessionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.r3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMessageSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMessageSessionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.r3, null, false, component);
  }

  /**
   * Attaches to a view already inflated from R.layout.r3 instead of creating one, using the
   * default component.
   */
  public static FragmentMessageSessionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageSessionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageSessionBinding)ViewDataBinding.bind(component, view, R.layout.r3);
  }
}
