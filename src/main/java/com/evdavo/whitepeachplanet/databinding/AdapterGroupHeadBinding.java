/*
 * Holds the single ImageView of layout R.layout.a1 and declares no data variable. The static
 * inflate and bind overloads supply DataBindingUtil's default component. They then hand off to
 * ViewDataBinding.inflateInternal or bind with that layout id, which return the concrete binding.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class AdapterGroupHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHeader;

  public AdapterGroupHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHeader) {
    // _localFieldCount is the number of observable fields tracked; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
  }

  @NonNull
  public static AdapterGroupHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been set in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGroupHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterGroupHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGroupHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.a1 is the layout id that selects this binding class.
    return ViewDataBinding.<AdapterGroupHeadBinding>inflateInternal(inflater, R.layout.a1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterGroupHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the view detached, so no parent layout params
    // are applied.
    return ViewDataBinding.<AdapterGroupHeadBinding>inflateInternal(inflater, R.layout.a1, null, false, component);
  }

  @Deprecated
  public static AdapterGroupHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding lookup keyed by R.layout.a1 decides the concrete class; the result is cast to
    // this type.
    return (AdapterGroupHeadBinding)bind(component, view, R.layout.a1);
  }
}
