/*
 * Holds a check box and two text views of an item layout, along with a bindable ComplaintBean, and
 * supplies factories that inflate or bind R.layout.k1. setData is left to the subclass, which
 * stores the bean and schedules the text views to show its content and name, and getData returns
 * the stored bean. The check box is exposed, but the binding itself never sets it, so whoever
 * holds the binding manages its state.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.fun.Constants;

public abstract class AdapterMainComplaintBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  /**
   * Null until setData is called, and returned as stored by getData.
   */
  @Bindable
  protected Constants.ComplaintBean mData;

  public AdapterMainComplaintBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkbox, TextView content, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.content = content;
    this.name = name;
  }

  public abstract void setData(@Nullable Constants.ComplaintBean data);

  @Nullable
  public Constants.ComplaintBean getData() {
    return mData;
  }

  @NonNull
  public static AdapterMainComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so binding adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMainComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMainComplaintBinding>inflateInternal(inflater, R.layout.k1, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMainComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMainComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Created with no parent and not attached, so the caller must add the view.
    return ViewDataBinding.<AdapterMainComplaintBinding>inflateInternal(inflater, R.layout.k1, null, false, component);
  }

  public static AdapterMainComplaintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMainComplaintBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.k1 for the cast to hold.
    return (AdapterMainComplaintBinding)bind(component, view, R.layout.k1);
  }
}
