/*
 * Provides a typed holder for the R.layout.y1 view tree, with thirteen TextViews located in it and
 * one bindable AstrolabeResponse.Dignity value kept in mData. Subclasses implement setData to
 * store that value and schedule a rebind, and getData reads back whatever was stored last. Every
 * inflate and bind overload hands R.layout.y1 to ViewDataBinding, using
 * DataBindingUtil.getDefaultComponent() when the caller gives no component.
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

public abstract class AdapterParameterXtzgBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBenSymbol;

  @NonNull
  public final TextView tvFenshu;

  @NonNull
  public final TextView tvHj;

  @NonNull
  public final TextView tvHjSymbol;

  @NonNull
  public final TextView tvJieSymbol;

  @NonNull
  public final TextView tvRuoSymbol;

  @NonNull
  public final TextView tvSanfenSymbol1;

  @NonNull
  public final TextView tvSanfenSymbol2;

  @NonNull
  public final TextView tvSanfenSymbol3;

  @NonNull
  public final TextView tvShengSymbol;

  @NonNull
  public final TextView tvShiSymbol;

  @NonNull
  public final TextView tvStarSymbol;

  @NonNull
  public final TextView tvXianSymbol;

  @Bindable
  protected AstrolabeResponse.Dignity mData;

  /**
   * The thirteen views are assigned purely by parameter position, so swapping two arguments still
   * compiles but wires the wrong TextView to a field.
   */
  public AdapterParameterXtzgBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvBenSymbol, TextView tvFenshu, TextView tvHj,
      TextView tvHjSymbol, TextView tvJieSymbol, TextView tvRuoSymbol, TextView tvSanfenSymbol1,
      TextView tvSanfenSymbol2, TextView tvSanfenSymbol3, TextView tvShengSymbol,
      TextView tvShiSymbol, TextView tvStarSymbol, TextView tvXianSymbol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBenSymbol = tvBenSymbol;
    this.tvFenshu = tvFenshu;
    this.tvHj = tvHj;
    this.tvHjSymbol = tvHjSymbol;
    this.tvJieSymbol = tvJieSymbol;
    this.tvRuoSymbol = tvRuoSymbol;
    this.tvSanfenSymbol1 = tvSanfenSymbol1;
    this.tvSanfenSymbol2 = tvSanfenSymbol2;
    this.tvSanfenSymbol3 = tvSanfenSymbol3;
    this.tvShengSymbol = tvShengSymbol;
    this.tvShiSymbol = tvShiSymbol;
    this.tvStarSymbol = tvStarSymbol;
    this.tvXianSymbol = tvXianSymbol;
  }

  /**
   * An implementation must store data in mData and mark bindings dirty, or the views keep showing
   * the previous value.
   */
  public abstract void setData(@Nullable AstrolabeResponse.Dignity data);

  @Nullable
  public AstrolabeResponse.Dignity getData() {
    // Returns null until setData has been called, or after it is called with null.
    return mData;
  }

  @NonNull
  public static AdapterParameterXtzgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component, then continues through the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterParameterXtzgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends its layout parameters and does not
    // receive the new view.
    return ViewDataBinding.<AdapterParameterXtzgBinding>inflateInternal(inflater, R.layout.y1, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterParameterXtzgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterParameterXtzgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<AdapterParameterXtzgBinding>inflateInternal(inflater, R.layout.y1, null, false, component);
  }

  public static AdapterParameterXtzgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterParameterXtzgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.y1.
    return (AdapterParameterXtzgBinding)bind(component, view, R.layout.y1);
  }
}
