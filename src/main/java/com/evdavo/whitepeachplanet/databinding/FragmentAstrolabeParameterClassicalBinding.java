/*
 * Declares the binding type for layout R.layout.U2, exposing four RecyclerViews and three
 * TextViews as public fields. Its constructor passes component, root and local field count to
 * ViewDataBinding and stores the seven views in parameter order. The inflate and bind overloads
 * without a component take DataBindingUtil's default one and forward to their deprecated
 * counterparts. Those counterparts call inflateInternal or ViewDataBinding.bind with R.layout.U2
 * and return the result as this type.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;

public abstract class FragmentAstrolabeParameterClassicalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewHr;

  @NonNull
  public final RecyclerView recyclerViewHtzg;

  @NonNull
  public final RecyclerView recyclerViewJn;

  @NonNull
  public final RecyclerView recyclerViewXtzg;

  @NonNull
  public final TextView tvHr;

  @NonNull
  public final TextView tvJn;

  @NonNull
  public final TextView tvName;

  /**
   * Subclasses pass the seven views in the order recyclerViewHr, recyclerViewHtzg, recyclerViewJn,
   * recyclerViewXtzg, tvHr, tvJn, tvName. Two views of the same type passed in swapped positions
   * would still compile and land in each other's fields.
   */
  public FragmentAstrolabeParameterClassicalBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerViewHr, RecyclerView recyclerViewHtzg, RecyclerView recyclerViewJn, RecyclerView recyclerViewXtzg, TextView tvHr, TextView tvJn, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewHr = recyclerViewHr;
    this.recyclerViewHtzg = recyclerViewHtzg;
    this.recyclerViewJn = recyclerViewJn;
    this.recyclerViewXtzg = recyclerViewXtzg;
    this.tvHr = tvHr;
    this.tvJn = tvJn;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentAstrolabeParameterClassicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAstrolabeParameterClassicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When root is null, attachToRoot has no effect and the view is returned unattached.
    return ViewDataBinding.<FragmentAstrolabeParameterClassicalBinding>inflateInternal(inflater, R.layout.U2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAstrolabeParameterClassicalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAstrolabeParameterClassicalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument inflate with no parent and attachToRoot false.
    return ViewDataBinding.<FragmentAstrolabeParameterClassicalBinding>inflateInternal(inflater, R.layout.U2, null, false, component);
  }

  public static FragmentAstrolabeParameterClassicalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAstrolabeParameterClassicalBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the binding for the view and layout id as a general
    // ViewDataBinding, which is cast here to this type.
    return (FragmentAstrolabeParameterClassicalBinding)bind(component, view, R.layout.U2);
  }
}
