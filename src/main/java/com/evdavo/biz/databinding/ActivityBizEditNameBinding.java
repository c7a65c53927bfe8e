/*
 * Abstract data binding class that exposes four views of layout R.layout.a as final fields, which
 * a subclass constructor fills from its mapped view array. The static inflate overloads inflate
 * R.layout.a through ViewDataBinding.inflateInternal, and bind wraps a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated overloads that take one, so each path ends in a single library call.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public abstract class ActivityBizEditNameBinding extends ViewDataBinding {
  @NonNull
  public final View bgEditInput;

  @NonNull
  public final AppCompatButton btnDocumentSave;

  @NonNull
  public final AppCompatEditText etDocumentInput;

  @NonNull
  public final AppCompatTextView tvInputTips;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the implementation
   * passes 0.
   */
  public ActivityBizEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgEditInput, AppCompatButton btnDocumentSave, AppCompatEditText etDocumentInput,
      AppCompatTextView tvInputTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgEditInput = bgEditInput;
    this.btnDocumentSave = btnDocumentSave;
    this.etDocumentInput = etDocumentInput;
    this.tvInputTips = tvInputTips;
  }

  @NonNull
  public static ActivityBizEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBizEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false, so the returned view has no parent.
    return (ActivityBizEditNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.a, null, false, component);
  }

  @NonNull
  public static ActivityBizEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBizEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityBizEditNameBinding) ViewDataBinding.inflateInternal(inflater, R.layout.a, root, attachToRoot, component);
  }

  public static ActivityBizEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBizEditNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from R.layout.a, since the library picks the binding class
    // by layout id.
    return (ActivityBizEditNameBinding)bind(component, view, R.layout.a);
  }
}
