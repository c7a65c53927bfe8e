/*
 * Abstract data binding for layout R.layout.q2 that holds a ComposeView and a WebView, both fixed
 * at construction. The static bind and inflate overloads delegate to ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal with R.layout.q2 and cast the result to this type. The overloads
 * without a component argument use DataBindingUtil.getDefaultComponent(). Nothing here configures
 * either view; callers work with the fields after they obtain the binding.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class DialogReportWebviewBinding extends ViewDataBinding {

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final WebView webView;

  /**
   * Passes the component, root and count of observed local fields to ViewDataBinding, then stores
   * the two views once.
   */
  public DialogReportWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.webView = webView;
  }

  public static DialogReportWebviewBinding bind(@NonNull View view) {
    // Delegates using the component from DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the four-argument overload with the default component, keeping the caller's root
   * and attach flag.
   */
  @NonNull
  public static DialogReportWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReportWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the library returns for R.layout.q2 to this type.
    return (DialogReportWebviewBinding)ViewDataBinding.bind(component, view, R.layout.q2);
  }

  @Deprecated
  @NonNull
  public static DialogReportWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters, and attachToRoot decides whether the new view is
    // added to it.
    return (DialogReportWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.q2, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach, so the root is left unattached and its layout
   * parameters are not resolved.
   */
  @NonNull
  public static DialogReportWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReportWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogReportWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.q2, null, false, component);
  }
}
