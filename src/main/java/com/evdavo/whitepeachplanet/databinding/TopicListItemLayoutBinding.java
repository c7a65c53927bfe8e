/*
 * Declares the four views of the topic list item layout, three TextViews and one View, as final
 * fields. It also offers static factories that inflate R.layout.e6 or bind an existing view to it.
 * The inflate overloads funnel into ViewDataBinding.inflateInternal and bind into the base class
 * bind, both keyed by that layout id; the versions without a component use
 * DataBindingUtil.getDefaultComponent().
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

public abstract class TopicListItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView articleNumTv;

  @NonNull
  public final TextView describeTv;

  @NonNull
  public final View line;

  @NonNull
  public final TextView scanTv;

  /**
   * Assignment is by position: a subclass must supply articleNumTv, describeTv, line and scanTv in
   * this order. Three of them are TextViews, so swapping two of those would not be caught by the
   * compiler.
   */
  public TopicListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView articleNumTv, TextView describeTv, View line, TextView scanTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleNumTv = articleNumTv;
    this.describeTv = describeTv;
    this.line = line;
    this.scanTv = scanTv;
  }

  @NonNull
  public static TopicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TopicListItemLayoutBinding>inflateInternal(inflater, R.layout.e6, root, attachToRoot, component);
  }

  @NonNull
  public static TopicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TopicListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the item view comes back detached for the
    // caller to add.
    return ViewDataBinding.<TopicListItemLayoutBinding>inflateInternal(inflater, R.layout.e6, null, false, component);
  }

  public static TopicListItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TopicListItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (TopicListItemLayoutBinding)bind(component, view, R.layout.e6);
  }
}
