/*
 * Exposes four views of layout R.layout.u as final public fields: three AppCompatTextViews and one
 * SpanTextView. Static factories inflate that layout or bind a view that already exists. Overloads
 * without a component take DataBindingUtil's default component and delegate to the deprecated
 * ones. Only the deprecated overloads call inflateInternal or bind, each time with R.layout.u.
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
import evdavo.taobaibai.base.widget.SpanTextView;

public abstract class DialogCommonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDialogCancel;

  @NonNull
  public final SpanTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvDialogOk;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  /**
   * Stores the four views in parameter order after the parent has taken the root and the local
   * field count. Callers must pass cancel, content, ok and title in that order.
   */
  public DialogCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvDialogCancel, SpanTextView tvDialogContent, AppCompatTextView tvDialogOk, AppCompatTextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogOk = tvDialogOk;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root. With false, root only
    // supplies layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.u, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogCommonBinding>inflateInternal(inflater, R.layout.u, null, false, component);
  }

  public static DialogCommonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if bind returns a non-null binding of another type.
    return (DialogCommonBinding)bind(component, view, R.layout.u);
  }
}
