/*
 * Holds the three views of the R.layout.k4 layout and supplies static factories to inflate that
 * layout or bind an inflated view. Each public factory forwards to a deprecated overload,
 * supplying DataBindingUtil.getDefaultComponent(). Those overloads call ViewDataBinding.bind or
 * inflateInternal with R.layout.k4 and cast the result to this type.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ItemPresonalTagsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTagBg;

  @NonNull
  public final ImageView tvAddTags;

  @NonNull
  public final TextView tvTags;

  /**
   * Stores the three views a subclass has located, unchanged.
   */
  public ItemPresonalTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTagBg, ImageView tvAddTags, TextView tvTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTagBg = llTagBg;
    this.tvAddTags = tvAddTags;
    this.tvTags = tvTags;
  }

  @NonNull
  public static ItemPresonalTagsBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component. Passing one explicitly goes through the
    // deprecated overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPresonalTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPresonalTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build, so the cast assumes the view was
    // inflated from R.layout.k4.
    return (ItemPresonalTagsBinding)bind(component, view, R.layout.k4);
  }

  @Deprecated
  @NonNull
  public static ItemPresonalTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated tree is added to root before the
    // binding is returned.
    return (ItemPresonalTagsBinding)inflateInternal(inflater, R.layout.k4, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPresonalTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPresonalTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated root detached; the caller attaches it.
    return (ItemPresonalTagsBinding)inflateInternal(inflater, R.layout.k4, null, false, component);
  }
}
