/*
 * Abstract data-binding holder for layout R.layout.O3 that exposes one TextView, tvName. Creation
 * goes through ViewDataBinding.inflateInternal or the inherited bind, which return the
 * implementation registered for that layout id. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate, so each path ends in one of three library
 * calls.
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

import com.evdavo.whitepeachplanet.R;

public abstract class ItemDialogAstrolabeTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Only tvName is stored here; the component, root and observed-field count go to
   * ViewDataBinding.
   */
  public ItemDialogAstrolabeTimeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ItemDialogAstrolabeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogAstrolabeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.O3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDialogAstrolabeTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogAstrolabeTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the layout is inflated unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.O3, null, false, component);
  }

  public static ItemDialogAstrolabeTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogAstrolabeTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view came from R.layout.O3; the library picks the implementation from
    // that id.
    return (ItemDialogAstrolabeTimeBinding)bind(component, view, R.layout.O3);
  }
}
