/*
 * Binds the two views of the R.layout.m4 layout, an ImageView and a TextView. It exposes static
 * factories to inflate that layout or bind a view built from it. The factories that take no
 * component add DataBindingUtil.getDefaultComponent() and defer to deprecated overloads. Those
 * overloads call ViewDataBinding.bind or inflateInternal with R.layout.m4 and cast the result.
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

public abstract class ItemTopicContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  /**
   * Just stores the two views supplied by a subclass.
   */
  public ItemTopicContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemTopicContentBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library building a binding of this type for R.layout.m4.
    return (ItemTopicContentBinding)bind(component, view, R.layout.m4);
  }

  @Deprecated
  @NonNull
  public static ItemTopicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With root given and attachToRoot true, the inflated tree is added to root before the binding
    // returns.
    return (ItemTopicContentBinding)inflateInternal(inflater, R.layout.m4, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopicContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root for the caller to attach.
    return (ItemTopicContentBinding)inflateInternal(inflater, R.layout.m4, null, false, component);
  }
}
