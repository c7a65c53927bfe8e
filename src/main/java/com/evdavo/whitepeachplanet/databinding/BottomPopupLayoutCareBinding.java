/*
 * Abstract data-binding holder for layout O1 that exposes its three TextViews, tvExit, tvQuRe and
 * tvQuRemove, as final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * layout O1, and every bind overload ends in ViewDataBinding.bind with the same layout id. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The class is
 * abstract, so the object these library calls return is a concrete subclass that supplies the
 * views to the constructor.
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

public abstract class BottomPopupLayoutCareBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvQuRe;

  @NonNull
  public final TextView tvQuRemove;

  public BottomPopupLayoutCareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvExit, TextView tvQuRe, TextView tvQuRemove) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExit = tvExit;
    this.tvQuRe = tvQuRe;
    this.tvQuRemove = tvQuRemove;
  }

  @NonNull
  public static BottomPopupLayoutCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null, and attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomPopupLayoutCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.O1, root, attachToRoot, component);
  }

  @NonNull
  public static BottomPopupLayoutCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomPopupLayoutCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.O1, null, false, component);
  }

  /**
   * Wraps a view tree of layout O1 that already exists instead of inflating a new one.
   */
  public static BottomPopupLayoutCareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomPopupLayoutCareBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding returned for layout O1 is of this type.
    return (BottomPopupLayoutCareBinding)bind(component, view, R.layout.O1);
  }
}
