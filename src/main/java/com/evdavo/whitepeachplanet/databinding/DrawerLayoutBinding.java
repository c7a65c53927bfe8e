package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.DrawerLayoutView;

/**
 * Binding for layout R.layout.C2, whose only exposed view is drawerView. DrawerLayoutBindingImpl
 * fills it in from the array that mapBindings returns.
 */
public abstract class DrawerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayoutView drawerView;

  public DrawerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayoutView drawerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerView = drawerView;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands DataBindingUtil.getDefaultComponent() to the four-argument overload as the component. Every overload
    // here inflates or binds R.layout.C2, so all of them must change together.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters. The returned root is not
    // added to it.
    return ViewDataBinding.<DrawerLayoutBinding>inflateInternal(inflater, R.layout.C2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DrawerLayoutBinding>inflateInternal(inflater, R.layout.C2, null, false, component);
  }

  public static DrawerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds if view is the root of R.layout.C2. A view from another layout is not
    // one of these bindings.
    return (DrawerLayoutBinding)bind(component, view, R.layout.C2);
  }
}
