/*
 * Binds one adapter_phase row to a Planet. The abstract type exposes the row's switch and name
 * views and holds the Planet in a bindable field, while AdapterPhaseBindingImpl supplies setData
 * and the view updates. Callers either inflate a fresh row or bind a view that was already
 * inflated. Each short overload adds the default binding component and ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.adapter_phase.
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
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse;
import com.evdavo.whitepeachplanet.view.SwitchButton;

public abstract class AdapterPhaseBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton btnSwitch;

  @NonNull
  public final TextView name;

  /**
   * Holds the last Planet given to setData, which may be null; getData returns this same
   * reference.
   */
  @Bindable
  protected AstrolabeSettingResponse.Planet mData;

  /**
   * _localFieldCount is the number of observable fields the binding may watch.
   * AdapterPhaseBindingImpl passes 0 here, with the switch from slot 3 and the name from slot 1 of
   * its mapped views.
   */
  public AdapterPhaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton btnSwitch, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.name = name;
  }

  public abstract void setData(@Nullable AstrolabeSettingResponse.Planet data);

  @Nullable
  public AstrolabeSettingResponse.Planet getData() {
    return mData;
  }

  @NonNull
  public static AdapterPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPhaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPhaseBinding>inflateInternal(inflater, R.layout.adapter_phase, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the row comes back detached, so its root layout_ attributes
    // have no parent to resolve against.
    return ViewDataBinding.<AdapterPhaseBinding>inflateInternal(inflater, R.layout.adapter_phase, null, false, component);
  }

  public static AdapterPhaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPhaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this row type.
    return (AdapterPhaseBinding)bind(component, view, R.layout.adapter_phase);
  }
}
