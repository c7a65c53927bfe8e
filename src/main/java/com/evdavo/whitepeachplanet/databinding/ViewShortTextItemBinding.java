/*
 * Abstract data binding for layout D6, whose root view is a ShortArticleView exposed as itemView.
 * Every inflate overload ends in inflateInternal with D6, and every bind overload ends in the
 * library's bind with D6. The overloads that take no component pass DataBindingUtil's default
 * component. ViewShortTextItemBindingImpl supplies the constructor arguments.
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
import com.evdavo.whitepeachplanet.view.multi.ShortArticleView;

public abstract class ViewShortTextItemBinding extends ViewDataBinding {
  @NonNull
  public final ShortArticleView itemView;

  /**
   * _localFieldCount is the number of observable fields that the subclass tracks; itemView is
   * stored exactly as passed.
   */
  public ViewShortTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShortArticleView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  @NonNull
  public static ViewShortTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewShortTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component on to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShortTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; when root is null, nothing is
    // attached.
    return ViewDataBinding.<ViewShortTextItemBinding>inflateInternal(inflater, R.layout.D6, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewShortTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as passing a null parent with attachToRoot false.
    return ViewDataBinding.<ViewShortTextItemBinding>inflateInternal(inflater, R.layout.D6, null, false, component);
  }

  public static ViewShortTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShortTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general ViewDataBinding result for layout D6 to this type.
    return (ViewShortTextItemBinding)bind(component, view, R.layout.D6);
  }
}
