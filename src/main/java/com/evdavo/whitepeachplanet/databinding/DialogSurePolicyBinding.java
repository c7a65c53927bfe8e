/*
 * Declares the data-binding base for a layout with a NestedScrollView, a SpanTextView and three
 * AppCompatTextViews, exposing each as a final field. Each inflate and bind overload ends in a
 * ViewDataBinding call keyed by the same layout resource. The overloads that take no component
 * argument use the default component, and subclasses supply the looked-up views through the
 * constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

import evdavo.taobaibai.base.widget.SpanTextView;

public abstract class DialogSurePolicyBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final SpanTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDialogCancel;

  @NonNull
  public final AppCompatTextView tvDialogOk;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Subclasses pass the count of observable local fields they track, followed by the five child
   * views in this parameter order. The order differs from the slot order in the bindings array, so
   * each argument must match its type and field.
   */
  public DialogSurePolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NestedScrollView scrollContent, SpanTextView tvContent,
      AppCompatTextView tvDialogCancel, AppCompatTextView tvDialogOk, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollContent = scrollContent;
    this.tvContent = tvContent;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogOk = tvDialogOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogSurePolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSurePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overload for inflating under a parent: the parent provides layout params and attachToRoot
    // decides whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSurePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are handed unchanged to the data-binding runtime, which inflates the
    // layout resource and creates the binding for it.
    return ViewDataBinding.<DialogSurePolicyBinding>inflateInternal(inflater, R.layout.w2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSurePolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false, so the
    // view gets no parent layout params.
    return ViewDataBinding.<DialogSurePolicyBinding>inflateInternal(inflater, R.layout.w2, null, false, component);
  }

  public static DialogSurePolicyBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSurePolicyBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so the view must have been inflated
    // from the same layout resource.
    return (DialogSurePolicyBinding)bind(component, view, R.layout.w2);
  }
}
