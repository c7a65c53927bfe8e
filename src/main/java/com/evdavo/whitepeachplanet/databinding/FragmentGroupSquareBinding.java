/*
 * Wraps the fragment_group_square layout in a binding that exposes no view fields and no
 * variables, so it offers only the base class's methods, such as getRoot. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the deprecated
 * component-taking overloads. Those call ViewDataBinding with this layout's resource id and cast
 * the result to this type.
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

public abstract class FragmentGroupSquareBinding extends ViewDataBinding {
  /**
   * Takes no views because the class declares no view fields; only the base-class state is set up.
   */
  public FragmentGroupSquareBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static FragmentGroupSquareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupSquareBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupSquareBinding)bind(component, view, R.layout.fragment_group_square);
  }

  @Deprecated
  @NonNull
  public static FragmentGroupSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGroupSquareBinding)inflateInternal(inflater, R.layout.fragment_group_square, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated root is returned unattached.
    return (FragmentGroupSquareBinding)inflateInternal(inflater, R.layout.fragment_group_square, null, false, component);
  }
}
