/*
 * Declares the binding type for layout R.layout.fragment_sing_astrolabe, whose only exposed view
 * is a ViewPager2 in the public final field viewPager. The constructor just stores that view. The
 * static inflate overloads create the layout through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to an existing view of it. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated variants that take one.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evdavo.whitepeachplanet.R;

public abstract class FragmentSingAstrolabeBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observed fields; FragmentSingAstrolabeBindingImpl passes 0.
   */
  public FragmentSingAstrolabeBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentSingAstrolabeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingAstrolabeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Forwards the parent and attach flag unchanged, so the caller chooses whether the inflated
    // view joins root.
    return ViewDataBinding.<FragmentSingAstrolabeBinding>inflateInternal(inflater, R.layout.fragment_sing_astrolabe, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSingAstrolabeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSingAstrolabeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentSingAstrolabeBinding>inflateInternal(inflater, R.layout.fragment_sing_astrolabe, null, false, component);
  }

  public static FragmentSingAstrolabeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingAstrolabeBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for an already inflated view of this layout, cast to this type.
    return (FragmentSingAstrolabeBinding)bind(component, view, R.layout.fragment_sing_astrolabe);
  }
}
