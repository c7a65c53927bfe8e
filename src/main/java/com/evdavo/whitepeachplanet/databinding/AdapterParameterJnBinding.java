/*
 * Declares the typed handle for R.layout.v1. It holds five TextView fields, which the
 * implementation subclass fills from its bindings array, and a bindable AstrolabeResponse data
 * value. Every inflate overload reaches ViewDataBinding.inflateInternal with that layout id, and
 * every bind overload reaches the inherited bind with it. The shorter forms supply
 * DataBindingUtil.getDefaultComponent(). setData is left to the subclass, and getData returns
 * whatever it last stored.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.AstrolabeResponse;

public abstract class AdapterParameterJnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBei;

  @NonNull
  public final TextView tvStarSymbol;

  @NonNull
  public final TextView tvStarSymbol2;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected AstrolabeResponse mData;

  public AdapterParameterJnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBei, TextView tvStarSymbol, TextView tvStarSymbol2, TextView tvState,
      TextView tvStatus) {
    // The subclass passes 0 here, so no observable fields are tracked for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBei = tvBei;
    this.tvStarSymbol = tvStarSymbol;
    this.tvStarSymbol2 = tvStarSymbol2;
    this.tvState = tvState;
    this.tvStatus = tvStatus;
  }

  /**
   * The implementation shown stores the reference only and does not schedule a rebind.
   */
  public abstract void setData(@Nullable AstrolabeResponse data);

  @Nullable
  public AstrolabeResponse getData() {
    // Returns null until setData is called, and otherwise the last reference passed in.
    return mData;
  }

  @NonNull
  public static AdapterParameterJnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both short forms pass the result of DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterParameterJnBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the component overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterParameterJnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that is not attached to any
    // ViewGroup.
    return ViewDataBinding.<AdapterParameterJnBinding>inflateInternal(inflater, R.layout.v1, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdapterParameterJnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same R.layout.v1 id as bind, so both paths give the same binding type.
    return ViewDataBinding.<AdapterParameterJnBinding>inflateInternal(inflater, R.layout.v1, root, attachToRoot, component);
  }

  public static AdapterParameterJnBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterParameterJnBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.v1, the id handed to the inherited bind.
    return (AdapterParameterJnBinding)bind(component, view, R.layout.v1);
  }
}
