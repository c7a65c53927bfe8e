/*
 * Declares the view holder for a status item that has a single text view, tvState, along with
 * static inflate and bind factories tied to layout R.layout.F1. The overloads with no component
 * pass DataBindingUtil's default component, and the rest call ViewDataBinding's inflateInternal or
 * bind. Finding tvState is left to the subclass constructor.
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

public abstract class AdapterXpjdStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvState;

  /**
   * Only stores the view passed in and does not check it.
   */
  public AdapterXpjdStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvState = tvState;
  }

  @NonNull
  public static AdapterXpjdStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterXpjdStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterXpjdStatusBinding>inflateInternal(inflater, R.layout.F1, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterXpjdStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterXpjdStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterXpjdStatusBinding>inflateInternal(inflater, R.layout.F1, null, false, component);
  }

  /**
   * Binds an existing view; the cast holds only if that view came from R.layout.F1.
   */
  public static AdapterXpjdStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterXpjdStatusBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterXpjdStatusBinding)bind(component, view, R.layout.F1);
  }
}
