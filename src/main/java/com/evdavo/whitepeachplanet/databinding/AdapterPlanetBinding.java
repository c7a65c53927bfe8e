/*
 * Binds one adapter_planet row to a Planet. It exposes the row's switch, the add and reduce
 * images, the name text and the allowance text. The Planet sits in a bindable field that
 * AdapterPlanetBindingImpl writes through setData. The inflate overloads add the default binding
 * component and inflate R.layout.adapter_planet, while bind wraps a view already inflated from
 * that layout.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse;
import com.evdavo.whitepeachplanet.view.SwitchButton;

public abstract class AdapterPlanetBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton btnSwitch;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivReduce;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView tvAllowance;

  /**
   * Holds the last Planet given to setData. It may be null, in which case null is passed to both
   * texts on the next rebind.
   */
  @Bindable
  protected AstrolabeSettingResponse.Planet mData;

  /**
   * Views arrive in the order switch, add, reduce, name, allowance. AdapterPlanetBindingImpl takes
   * them from slots 6, 5, 4, 1 and 2 and passes 0 observable fields.
   */
  public AdapterPlanetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton btnSwitch, ImageView ivAdd, ImageView ivReduce, TextView name,
      TextView tvAllowance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.ivAdd = ivAdd;
    this.ivReduce = ivReduce;
    this.name = name;
    this.tvAllowance = tvAllowance;
  }

  public abstract void setData(@Nullable AstrolabeSettingResponse.Planet data);

  @Nullable
  public AstrolabeSettingResponse.Planet getData() {
    return mData;
  }

  @NonNull
  public static AdapterPlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterPlanetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPlanetBinding>inflateInternal(inflater, R.layout.adapter_planet, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterPlanetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the row comes back detached, so its root layout_ attributes
    // have no parent to resolve against.
    return ViewDataBinding.<AdapterPlanetBinding>inflateInternal(inflater, R.layout.adapter_planet, null, false, component);
  }

  public static AdapterPlanetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPlanetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this row type.
    return (AdapterPlanetBinding)bind(component, view, R.layout.adapter_planet);
  }
}
