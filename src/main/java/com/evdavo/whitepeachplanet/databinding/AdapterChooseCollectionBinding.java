/*
 * Unlike the ViewBinding classes beside it, this is an abstract ViewDataBinding for layout
 * R.layout.Q0 that exposes a checkbox, two text views and a bindable
 * CollectionResponse.Collection. A concrete subclass supplies setData, which is expected to store
 * the value in mData, and getData reads it back. The non-deprecated inflate and bind methods pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which do the work through
 * ViewDataBinding.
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
import com.evdavo.whitepeachplanet.model.entity.CollectionResponse;

public abstract class AdapterChooseCollectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final TextView describe;

  @NonNull
  public final TextView name;

  /**
   * Holds the value read by getData; it stays null until setData stores one.
   */
  @Bindable
  protected CollectionResponse.Collection mData;

  /**
   * The field count and binding component are handed to ViewDataBinding, while the three views are
   * stored directly.
   */
  public AdapterChooseCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox checkbox, TextView describe, TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.describe = describe;
    this.name = name;
  }

  public abstract void setData(@Nullable CollectionResponse.Collection data);

  @Nullable
  public CollectionResponse.Collection getData() {
    return this.mData;
  }

  @NonNull
  public static AdapterChooseCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the component from DataBindingUtil.getDefaultComponent(). All inflate paths end in
    // inflateInternal with layout Q0.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterChooseCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Q0, null, false, component);
  }

  @NonNull
  public static AdapterChooseCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the three-argument form below, with the component from DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterChooseCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal decides whether to attach to root, and the result's type comes from
    // R.layout.Q0.
    return ViewDataBinding.inflateInternal(inflater, R.layout.Q0, root, attachToRoot, component);
  }

  public static AdapterChooseCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterChooseCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind inherited from ViewDataBinding creates the binding for view under layout Q0,
    // and the cast narrows it to this type.
    return (AdapterChooseCollectionBinding)bind(component, view, R.layout.Q0);
  }
}
