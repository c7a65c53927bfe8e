/*
 * Declares the typed view fields for a data-binding layout, along with the static entry points
 * that produce an instance for it. Every bind and inflate overload funnels into the
 * ViewDataBinding helpers bind or inflateInternal with the same layout resource, R.layout.E3, and
 * casts the result. The overloads without a component argument fill in DataBindingUtil's default
 * component. The class is abstract; HotSearchItemBindingImpl in this package supplies the views
 * through its constructor.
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

public abstract class HotSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconSearchCrown;

  @NonNull
  public final ImageView ivHotTag;

  @NonNull
  public final ImageView ivNumOne;

  @NonNull
  public final TextView tvContents;

  @NonNull
  public final TextView tvNumOne;

  @NonNull
  public final TextView tvSearchNums;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the Impl subclass
   * passes 0.
   */
  public HotSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconSearchCrown, ImageView ivHotTag, ImageView ivNumOne, TextView tvContents,
      TextView tvNumOne, TextView tvSearchNums) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconSearchCrown = iconSearchCrown;
    this.ivHotTag = ivHotTag;
    this.ivNumOne = ivNumOne;
    this.tvContents = tvContents;
    this.tvNumOne = tvNumOne;
    this.tvSearchNums = tvSearchNums;
  }

  public static HotSearchItemBinding bind(@NonNull View view) {
    // Convenience form that supplies the default component instead of an explicit one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this view belongs to layout E3; fixing the layout
    // id here ties every bind overload to that resource.
    return (HotSearchItemBinding)bind(component, view, R.layout.E3);
  }

  @NonNull
  public static HotSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so attaching is left to inflateInternal rather than done by
    // hand as in the view-binding classes here.
    return (HotSearchItemBinding)inflateInternal(inflater, R.layout.E3, root, attachToRoot, component);
  }

  @NonNull
  public static HotSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HotSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is neither given container layout params nor attached.
    return (HotSearchItemBinding)inflateInternal(inflater, R.layout.E3, null, false, component);
  }
}
