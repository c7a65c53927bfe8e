/*
 * Declares typed references to one layout's views: a LinearLayout, five RecyclerViews and a
 * TextView, which a concrete subclass supplies through the constructor. The static factories
 * either inflate layout V2 through ViewDataBinding.inflateInternal or attach to an existing view
 * through the base bind. Because every factory names V2, the returned binding always matches that
 * layout.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;

public abstract class FragmentAstrolabeParameterModernBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llStruct;

  @NonNull
  public final RecyclerView recyclerViewAstrolabe;

  @NonNull
  public final RecyclerView recyclerViewHouse;

  @NonNull
  public final RecyclerView recyclerViewPhase;

  @NonNull
  public final RecyclerView recyclerViewPlanet;

  @NonNull
  public final RecyclerView recyclerViewStruct;

  @NonNull
  public final TextView tvName;

  /**
   * Each field is final and set once here. Callers pass views already cast from their bindings
   * array, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  public FragmentAstrolabeParameterModernBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llStruct, RecyclerView recyclerViewAstrolabe,
      RecyclerView recyclerViewHouse, RecyclerView recyclerViewPhase,
      RecyclerView recyclerViewPlanet, RecyclerView recyclerViewStruct, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llStruct = llStruct;
    this.recyclerViewAstrolabe = recyclerViewAstrolabe;
    this.recyclerViewHouse = recyclerViewHouse;
    this.recyclerViewPhase = recyclerViewPhase;
    this.recyclerViewPlanet = recyclerViewPlanet;
    this.recyclerViewStruct = recyclerViewStruct;
    this.tvName = tvName;
  }

  @NonNull
  public static FragmentAstrolabeParameterModernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The shorter overloads pass DataBindingUtil.getDefaultComponent() as the component and delegate to the
    // deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAstrolabeParameterModernBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAstrolabeParameterModernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the view is created detached, and no parent layout
    // params are applied to it.
    return ViewDataBinding.<FragmentAstrolabeParameterModernBinding>inflateInternal(inflater, R.layout.V2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAstrolabeParameterModernBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot pass through unchanged; with true, the inflated view is added to root.
    return ViewDataBinding.<FragmentAstrolabeParameterModernBinding>inflateInternal(inflater, R.layout.V2, root, attachToRoot, component);
  }

  public static FragmentAstrolabeParameterModernBinding bind(@NonNull View view) {
    // Binds an already inflated view tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAstrolabeParameterModernBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets the base bind produce the binding for V2, and the cast relies on
    // that.
    return (FragmentAstrolabeParameterModernBinding)bind(component, view, R.layout.V2);
  }
}
