/*
 * Exposes two views of the collection item layout R0, describe and llMore, with one bindable
 * CollectionResponse.Collection. Subclasses implement setData, and getData returns the last stored
 * value or null. The static inflate and bind overloads create instances, filling in the default
 * binding component when none is given.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.CollectionResponse;

public abstract class AdapterCollectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView describe;

  @NonNull
  public final LinearLayout llMore;

  /**
   * Its type is the nested CollectionResponse.Collection, the same type setData takes; only
   * subclasses write it.
   */
  @Bindable
  protected CollectionResponse.Collection mData;

  /**
   * Stores the two views passed by the subclass, in parameter order.
   */
  public AdapterCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView describe, LinearLayout llMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.describe = describe;
    this.llMore = llMore;
  }

  /**
   * Implementations keep the value in mData and schedule a rebind.
   */
  public abstract void setData(@Nullable CollectionResponse.Collection data);

  @Nullable
  public CollectionResponse.Collection getData() {
    return this.mData;
  }

  @NonNull
  public static AdapterCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R0 under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<AdapterCollectionBinding>inflateInternal(inflater, R.layout.R0, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCollectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the root without container layout parameters.
    return ViewDataBinding.<AdapterCollectionBinding>inflateInternal(inflater, R.layout.R0, null, false, component);
  }

  public static AdapterCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding found for R0 to this type.
    return (AdapterCollectionBinding)bind(component, view, R.layout.R0);
  }
}
