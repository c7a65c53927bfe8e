/*
 * Provides a typed holder for the R.layout.x1 view tree, exposing its RecyclerView and TextView as
 * fields. Each static entry point either inflates R.layout.x1 or attaches to a view that is
 * already inflated. All of them hand R.layout.x1 to ViewDataBinding, so the library can build the
 * concrete binding for that layout. Overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() themselves.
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

public abstract class AdapterParameterStructBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvStruct;

  /**
   * The two views arrive already located by a subclass, and _localFieldCount goes straight to
   * ViewDataBinding unchanged.
   */
  public AdapterParameterStructBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, TextView tvStruct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.tvStruct = tvStruct;
  }

  @NonNull
  public static AdapterParameterStructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component, then continues through the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterParameterStructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only lends its layout parameters, and the returned
    // root view is not added to it.
    return ViewDataBinding.<AdapterParameterStructBinding>inflateInternal(inflater, R.layout.x1, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterParameterStructBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterParameterStructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so parent layout parameters are not applied, and the
    // caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<AdapterParameterStructBinding>inflateInternal(inflater, R.layout.x1, null, false, component);
  }

  public static AdapterParameterStructBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterParameterStructBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from R.layout.x1.
    return (AdapterParameterStructBinding)bind(component, view, R.layout.x1);
  }
}
