/*
 * Declares the complaint row's checkbox and two text views, plus the bindable ComplaintBean that
 * supplies the texts. Callers hand a bean to setData, and the concrete subclass stores it in mData
 * and schedules a rebind. getData returns the last value stored. The static factories inflate
 * adapter_complaint through ViewDataBinding.inflateInternal or wrap an existing view through bind,
 * supplying DataBindingUtil's default component when none is given.
 */
package com.evdavo.biz.databinding;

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

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.model.entity.ComplaintBean;

public abstract class AdapterComplaintBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView name;

  @Bindable
  protected ComplaintBean mData;

  public AdapterComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, TextView content, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.content = content;
    this.name = name;
  }

  /**
   * The implementation stores the bean, marks it dirty and requests a rebind; null is accepted and
   * leaves both texts null on the next pass.
   */
  public abstract void setData(@Nullable ComplaintBean data);

  @Nullable
  public ComplaintBean getData() {
    // Returns null until setData has been called.
    return mData;
  }

  @NonNull
  public static AdapterComplaintBinding inflateView(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which is null when none was set.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterComplaintBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates a detached row: no parent, so the caller (for example a list adapter) attaches it.
    return ViewDataBinding.<AdapterComplaintBinding>inflateInternal(inflater, R.layout.adapter_complaint, null, false, component);
  }

  @NonNull
  public static AdapterComplaintBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps the parent and attach flag and supplies only the default component.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterComplaintBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A list adapter would pass its parent with attach false, so the row gets the parent's layout
    // params but is not added.
    return ViewDataBinding.<AdapterComplaintBinding>inflateInternal(inflater, R.layout.adapter_complaint, parent, attachToParent, component);
  }

  public static AdapterComplaintBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterComplaintBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for an adapter_complaint view to be of this type.
    return (AdapterComplaintBinding)bind(component, view, R.layout.adapter_complaint);
  }
}
