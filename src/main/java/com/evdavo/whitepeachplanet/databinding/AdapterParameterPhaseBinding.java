/*
 * Declares the typed handle for R.layout.w1, whose only bound view is one RecyclerView and which
 * has no data variable. All inflate overloads end in ViewDataBinding.inflateInternal with that id,
 * and both bind overloads end in the inherited bind with it. The shorter forms supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;

public abstract class AdapterParameterPhaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  public AdapterParameterPhaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    // The subclass fills this from slot 0 of its bindings array, the only slot it allocates.
    this.recyclerview = recyclerview;
  }

  @NonNull
  public static AdapterParameterPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both short forms pass the result of DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterParameterPhaseBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the component overload, which uses no parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterParameterPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is not attached anywhere.
    return ViewDataBinding.<AdapterParameterPhaseBinding>inflateInternal(inflater, R.layout.w1, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdapterParameterPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same R.layout.w1 id as bind, so both paths produce the same binding type.
    return ViewDataBinding.<AdapterParameterPhaseBinding>inflateInternal(inflater, R.layout.w1, root, attachToRoot, component);
  }

  public static AdapterParameterPhaseBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterParameterPhaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.w1, the id given to the inherited bind.
    return (AdapterParameterPhaseBinding)bind(component, view, R.layout.w1);
  }
}
