/*
 * Declares the data-binding holder for the bottom popup layout R.layout.N1, with two TextViews as
 * fields set by a generated subclass. Overloads without a component fill in DataBindingUtil's
 * default one. Every factory then ends in ViewDataBinding.inflateInternal or the base bind with
 * that layout id.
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

public abstract class BottomPopupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvQuRemove;

  /**
   * Receives views the subclass has located; _localFieldCount sizes the base class's
   * observed-field table.
   */
  public BottomPopupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvExit, TextView tvQuRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExit = tvExit;
    this.tvQuRemove = tvQuRemove;
  }

  @NonNull
  public static BottomPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BottomPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the root detached, for the caller to add.
    return ViewDataBinding.<BottomPopupLayoutBinding>inflateInternal(inflater, R.layout.N1, null, false, component);
  }

  @Deprecated
  @NonNull
  public static BottomPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root before its binding is returned.
    return ViewDataBinding.<BottomPopupLayoutBinding>inflateInternal(inflater, R.layout.N1, root, attachToRoot, component);
  }

  public static BottomPopupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomPopupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by layout id R.layout.N1; the view is expected to come from that layout
    // for the cast to hold.
    return (BottomPopupLayoutBinding)bind(component, view, R.layout.N1);
  }
}
