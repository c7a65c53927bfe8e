/*
 * Declares the typed handle for the layout R.layout.u1. It holds eight TextView fields, which the
 * implementation subclass fills from its bindings array, and a bindable
 * AstrolabeResponse.Accidental data value. The static inflate overloads all end in
 * ViewDataBinding.inflateInternal with that layout id, and the bind overloads end in the inherited
 * bind with the same id. The shorter forms supply DataBindingUtil.getDefaultComponent(). setData
 * is left to the subclass, which stores the value, marks it dirty and schedules a rebind, and
 * getData returns what was stored.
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

public abstract class AdapterParameterHtzgBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvHj;

  @NonNull
  public final TextView tvHjSymbol;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvStarSymbol;

  @NonNull
  public final TextView tvState1;

  @NonNull
  public final TextView tvState2;

  @NonNull
  public final TextView tvState3;

  @NonNull
  public final TextView tvState4;

  @Bindable
  protected AstrolabeResponse.Accidental mData;

  public AdapterParameterHtzgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvHj, TextView tvHjSymbol, TextView tvHouse, TextView tvStarSymbol,
      TextView tvState1, TextView tvState2, TextView tvState3, TextView tvState4) {
    // The local field count is passed through unchanged; the subclass passes 0 because it observes
    // no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvHj = tvHj;
    this.tvHjSymbol = tvHjSymbol;
    this.tvHouse = tvHouse;
    this.tvStarSymbol = tvStarSymbol;
    this.tvState1 = tvState1;
    this.tvState2 = tvState2;
    this.tvState3 = tvState3;
    this.tvState4 = tvState4;
  }

  /**
   * The subclass decides what a change does; here it must also schedule a rebind for tvHouse to
   * update.
   */
  public abstract void setData(@Nullable AstrolabeResponse.Accidental data);

  @Nullable
  public AstrolabeResponse.Accidental getData() {
    // Returns null until setData is first called, and otherwise the last reference passed in.
    return mData;
  }

  @NonNull
  public static AdapterParameterHtzgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both short forms pass the result of DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterParameterHtzgBinding inflate(@NonNull LayoutInflater inflater) {
    // This goes through the component overload, which inflates with no parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterParameterHtzgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root view is not added to any
    // ViewGroup.
    return ViewDataBinding.<AdapterParameterHtzgBinding>inflateInternal(inflater, R.layout.u1, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdapterParameterHtzgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same R.layout.u1 id as bind, so both paths produce the same binding type.
    return ViewDataBinding.<AdapterParameterHtzgBinding>inflateInternal(inflater, R.layout.u1, root, attachToRoot, component);
  }

  public static AdapterParameterHtzgBinding bind(@NonNull View view) {
    // For views created elsewhere, such as a row view that is already inflated; it uses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterParameterHtzgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.u1, the id passed to the inherited
    // bind.
    return (AdapterParameterHtzgBinding)bind(component, view, R.layout.u1);
  }
}
