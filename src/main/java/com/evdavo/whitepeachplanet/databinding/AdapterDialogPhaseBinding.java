/*
 * Exposes the five views of layout R.layout.X0, a degree image and four text views for degree,
 * name, name symbol and phase state, as final fields, and creates the binding by inflating X0 or
 * by wrapping a view already built from it. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.X0, the bind overloads in the inherited
 * bind(component, view, layoutId) with a cast. DataBindingUtil.getDefaultComponent() is used when
 * no component is passed.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class AdapterDialogPhaseBinding extends ViewDataBinding {
  /**
   * Degree image; the subclass fills it from slot 3, mapped by id h6.
   */
  @NonNull
  public final ImageView ivDegree;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvName;

  /**
   * Name symbol text, from slot 1, mapped by id on.
   */
  @NonNull
  public final TextView tvNameSymbol;

  @NonNull
  public final TextView tvPhaseState;

  /**
   * Fields are filled in argument order, so a subclass must pass the views in exactly this order.
   */
  public AdapterDialogPhaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDegree, TextView tvDegree, TextView tvName, TextView tvNameSymbol,
      TextView tvPhaseState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDegree = ivDegree;
    this.tvDegree = tvDegree;
    this.tvName = tvName;
    this.tvNameSymbol = tvNameSymbol;
    this.tvPhaseState = tvPhaseState;
  }

  @NonNull
  public static AdapterDialogPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil.getDefaultComponent() and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterDialogPhaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDialogPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is detached.
    return ViewDataBinding.<AdapterDialogPhaseBinding>inflateInternal(inflater, R.layout.X0, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AdapterDialogPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDialogPhaseBinding>inflateInternal(inflater, R.layout.X0, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view from R.layout.X0 with the default component.
   */
  public static AdapterDialogPhaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDialogPhaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been built from R.layout.X0.
    return (AdapterDialogPhaseBinding)bind(component, view, R.layout.X0);
  }
}
