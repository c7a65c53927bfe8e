/*
 * Lets callers inflate the layout R.layout.z3, or attach to an existing view, and get back its
 * binding. Each inflate or bind overload without a component fills in DataBindingUtil's default
 * component. It then forwards to the overload that takes one, which calls
 * ViewDataBinding.inflateInternal or bind with R.layout.z3. The class holds no view fields, so the
 * binding carries only its root.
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

public abstract class FragmentTopicSquareBinding extends ViewDataBinding {
  public FragmentTopicSquareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentTopicSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopicSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTopicSquareBinding>inflateInternal(inflater, R.layout.z3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTopicSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTopicSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned unattached, and the
    // caller must add it to a container.
    return ViewDataBinding.<FragmentTopicSquareBinding>inflateInternal(inflater, R.layout.z3, null, false, component);
  }

  public static FragmentTopicSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTopicSquareBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing R.layout.z3 tells the binder which binding type to build for this view.
    return (FragmentTopicSquareBinding)bind(component, view, R.layout.z3);
  }
}
