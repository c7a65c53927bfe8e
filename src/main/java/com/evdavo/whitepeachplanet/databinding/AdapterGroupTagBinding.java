/*
 * Exposes the single tvTag text view of layout R.layout.e1 and one bindable Tag value. Callers get
 * an instance from the static inflate or bind methods and then hand it a Tag through setData. The
 * concrete subclass copies the tag's name into tvTag on its next rebind. getData returns whatever
 * setData last stored, which is null before the first call.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.Tag;

public abstract class AdapterGroupTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTag;

  /**
   * Written only by the subclass's setData, which also notifies property listeners.
   */
  @Bindable
  protected Tag mData;

  /**
   * The base constructor attaches the root; tvTag arrives already located in the view tree.
   */
  public AdapterGroupTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  /**
   * Null is accepted and makes the next rebind put null text in tvTag.
   */
  public abstract void setData(@Nullable Tag data);

  @Nullable
  public Tag getData() {
    return mData;
  }

  /**
   * Every overload ends in inflateInternal with e1. The non-deprecated ones supply
   * DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static AdapterGroupTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGroupTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated view is returned unattached and without parent layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGroupTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root before the binding is returned.
    return ViewDataBinding.<AdapterGroupTagBinding>inflateInternal(inflater, R.layout.e1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterGroupTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterGroupTagBinding>inflateInternal(inflater, R.layout.e1, null, false, component);
  }

  @NonNull
  public static AdapterGroupTagBinding bind(@NonNull View view) {
    // The view must be the root of an inflated e1 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGroupTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding created for the view is of this type.
    return (AdapterGroupTagBinding)bind(component, view, R.layout.e1);
  }
}
