/*
 * Exposes the two views of R.layout.h, a text field and a RecyclerView, as public final fields.
 * The inflate overloads create the layout and bind wraps an existing tree. Both lead to a concrete
 * subclass that locates the views and calls the constructor here. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to the @Deprecated versions.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.biz.R;

public abstract class ActivityLogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etTopKey;

  @NonNull
  public final RecyclerView rvMsg;

  /**
   * etTopKey and rvMsg come from bindings indices 1 and 2, and _localFieldCount goes unchanged to
   * ViewDataBinding.
   */
  public ActivityLogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText etTopKey, RecyclerView rvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etTopKey = etTopKey;
    this.rvMsg = rvMsg;
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only provides layout parameters and the caller attaches the
    // returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLogBinding>inflateInternal(inflater, R.layout.h, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent, so the root view is returned detached.
    return ViewDataBinding.<ActivityLogBinding>inflateInternal(inflater, R.layout.h, null, false, component);
  }

  public static ActivityLogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.h.
    return (ActivityLogBinding)bind(component, view, R.layout.h);
  }
}
