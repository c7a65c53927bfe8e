/*
 * Binds layout R.layout.o5, which exposes no named views, so the binding carries only its root. It
 * is created by inflating the layout or attached to an existing tree through the inflate and bind
 * overloads. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the ones that take it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class PopadapterRecordTagBinding extends ViewDataBinding {
  /**
   * Only the component, root and observed-field count reach ViewDataBinding, because there are no
   * view fields to assign.
   */
  public PopadapterRecordTagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static PopadapterRecordTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root supplies only layout parameters and the inflated view is
    // not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopadapterRecordTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.o5 and returns the binding the library registers for that
    // layout id.
    return ViewDataBinding.<PopadapterRecordTagBinding>inflateInternal(inflater, R.layout.o5, root, attachToRoot, component);
  }

  @NonNull
  public static PopadapterRecordTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopadapterRecordTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root without layout parameters until
    // something adds it.
    return ViewDataBinding.<PopadapterRecordTagBinding>inflateInternal(inflater, R.layout.o5, null, false, component);
  }

  public static PopadapterRecordTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopadapterRecordTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.o5.
    return (PopadapterRecordTagBinding)bind(component, view, R.layout.o5);
  }
}
