/*
 * Holds references to three views of layout dialog_report_window as final public fields: two
 * AppCompatImageViews and one plain View. Static factories inflate that layout or bind an existing
 * view. Overloads without a component pass DataBindingUtil's default component to deprecated
 * overloads, which alone call inflateInternal or bind with R.layout.dialog_report_window.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public abstract class DialogReportWindowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBottom;

  @NonNull
  public final AppCompatImageView ivTop;

  /**
   * Typed as a plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View viewReportContent;

  public DialogReportWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBottom, AppCompatImageView ivTop, View viewReportContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBottom = ivBottom;
    this.ivTop = ivTop;
    this.viewReportContent = viewReportContent;
  }

  @NonNull
  public static DialogReportWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReportWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReportWindowBinding>inflateInternal(inflater, R.layout.dialog_report_window, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReportWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReportWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the returned root detached from any container.
    return ViewDataBinding.<DialogReportWindowBinding>inflateInternal(inflater, R.layout.dialog_report_window, null, false, component);
  }

  public static DialogReportWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if bind returns a non-null binding of another type.
    return (DialogReportWindowBinding)bind(component, view, R.layout.dialog_report_window);
  }
}
