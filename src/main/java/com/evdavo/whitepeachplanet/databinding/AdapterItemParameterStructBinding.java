/*
 * Gives a typed handle to an item layout with three text views, tvAdd, tvContent and tvName, and
 * offers static ways to get one. Both inflate paths reach ViewDataBinding.inflateInternal with
 * R.layout.j1, and the two-argument forms pass no parent and do not attach. bind takes a view
 * already inflated from that layout. No bindable variable is defined, so callers fill the text
 * views themselves.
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

public abstract class AdapterItemParameterStructBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  public AdapterItemParameterStructBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvAdd, TextView tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdd = tvAdd;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterItemParameterStructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so binding adapters registered there are
    // used.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemParameterStructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterItemParameterStructBinding>inflateInternal(inflater, R.layout.j1, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemParameterStructBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemParameterStructBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the inflated root has no parent layout params until the caller attaches it.
    return ViewDataBinding.<AdapterItemParameterStructBinding>inflateInternal(inflater, R.layout.j1, null, false, component);
  }

  public static AdapterItemParameterStructBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemParameterStructBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for views inflated from R.layout.j1.
    return (AdapterItemParameterStructBinding)bind(component, view, R.layout.j1);
  }
}
