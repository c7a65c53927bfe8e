/*
 * Holds typed references to the views of layout R.layout.d1 and one bindable
 * TeamDetails.Partition. The layout's views are three image views, a nested LineBinding and a name
 * text view. Every static inflate and bind method ends in ViewDataBinding's inflateInternal or
 * bind for layout d1. The concrete subclass receives the views through the constructor and
 * implements setData. getData only returns what setData last stored, which is null before the
 * first call.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.TeamDetails;

public abstract class AdapterGroupPartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivSwap;

  @NonNull
  public final LineBinding line;

  @NonNull
  public final TextView tvName;

  @Bindable
  protected TeamDetails.Partition mData;

  /**
   * Only stores the view references after the base constructor runs; the subclass passes 0 for
   * _localFieldCount.
   */
  public AdapterGroupPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDelete, ImageView ivEdit, ImageView ivSwap, LineBinding line, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.ivEdit = ivEdit;
    this.ivSwap = ivSwap;
    this.line = line;
    this.tvName = tvName;
  }

  /**
   * Implementations store the value in mData and schedule a rebind; null is accepted and leads to
   * null text in tvName.
   */
  public abstract void setData(@Nullable TeamDetails.Partition data);

  @Nullable
  public TeamDetails.Partition getData() {
    return mData;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent() as the component, so every non-deprecated entry point shares one
   * component source.
   */
  @NonNull
  public static AdapterGroupPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGroupPartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGroupPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return ViewDataBinding.<AdapterGroupPartBinding>inflateInternal(inflater, R.layout.d1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterGroupPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterGroupPartBinding>inflateInternal(inflater, R.layout.d1, null, false, component);
  }

  @NonNull
  public static AdapterGroupPartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGroupPartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated d1 layout for this cast to hold.
    return (AdapterGroupPartBinding)bind(component, view, R.layout.d1);
  }
}
