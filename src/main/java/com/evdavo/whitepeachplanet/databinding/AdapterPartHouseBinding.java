/*
 * Provides a typed holder for the R.layout.z1 view tree: an AppCompatCheckBox, a TextView and one
 * bindable AstrolabeSettingResponse.HostType value kept in mData. Subclasses implement setData to
 * store that value and schedule a rebind, and getData returns whatever was stored last. Every
 * inflate and bind overload hands R.layout.z1 to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.AstrolabeSettingResponse;

public abstract class AdapterPartHouseBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView name;

  @Bindable
  protected AstrolabeSettingResponse.HostType mData;

  /**
   * Views are assigned by parameter position, so the subclass must pass the checkbox first and the
   * name TextView second.
   */
  public AdapterPartHouseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.name = name;
  }

  /**
   * An implementation must store data in mData and mark bindings dirty, or name keeps its previous
   * text.
   */
  public abstract void setData(@Nullable AstrolabeSettingResponse.HostType data);

  @Nullable
  public AstrolabeSettingResponse.HostType getData() {
    // Returns null until setData has been called, or after it is called with null.
    return mData;
  }

  @NonNull
  public static AdapterPartHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component, then continues through the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPartHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends its layout parameters and does not
    // receive the new view.
    return ViewDataBinding.<AdapterPartHouseBinding>inflateInternal(inflater, R.layout.z1, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterPartHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterPartHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<AdapterPartHouseBinding>inflateInternal(inflater, R.layout.z1, null, false, component);
  }

  public static AdapterPartHouseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterPartHouseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.z1.
    return (AdapterPartHouseBinding)bind(component, view, R.layout.z1);
  }
}
