/*
 * Declares the typed fields and factory methods for the dialog simple-text item layout R.layout.Z;
 * tvName and viewLine are set once in the constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and every bind overload ends in the library's bind for layout
 * Z. The concrete binding object and its views therefore come from the data-binding library. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public abstract class ItemDialogSimpleTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final View viewLine;

  public ItemDialogSimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvName, View viewLine) {
    // ViewDataBinding uses _localFieldCount to size its tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.viewLine = viewLine;
  }

  @NonNull
  public static ItemDialogSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Z, null, false, component);
  }

  @NonNull
  public static ItemDialogSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDialogSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Z, root, attachToRoot, component);
  }

  public static ItemDialogSimpleTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDialogSimpleTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the binding from layout id Z, and the result is cast back to this
    // abstract type.
    return (ItemDialogSimpleTextBinding)bind(component, view, R.layout.Z);
  }
}
