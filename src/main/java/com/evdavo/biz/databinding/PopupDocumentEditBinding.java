/*
 * Gives callers typed access to the two text views of R.layout.popup_document_edit, either by
 * wrapping an already inflated root with bind or by inflating the layout with inflate. Each
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent and forwards
 * to a deprecated overload that takes one. Those overloads pass the layout id to ViewDataBinding,
 * which builds the matching concrete binding, and the result is cast to this type.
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

/**
 * Typed view holder for layout R.layout.popup_document_edit. Both text views are set once in the constructor and
 * never reassigned.
 */
public abstract class PopupDocumentEditBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDocumentDelete;

  @NonNull
  public final AppCompatTextView tvDocumentEdit;

  public PopupDocumentEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvDocumentDelete, AppCompatTextView tvDocumentEdit) {
    // The superclass keeps the component, root and local field count; PopupDocumentEditBindingImpl
    // passes a count of zero because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDocumentDelete = tvDocumentDelete;
    this.tvDocumentEdit = tvDocumentEdit;
  }

  /**
   * The view must be the root of R.layout.popup_document_edit, because the layout id selects how it is mapped.
   */
  public static PopupDocumentEditBinding bind(@NonNull View view) {
    // The default component is null unless one was set through DataBindingUtil, and null is
    // accepted by the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupDocumentEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (PopupDocumentEditBinding)ViewDataBinding.bind(component, view, R.layout.popup_document_edit);
  }

  @NonNull
  public static PopupDocumentEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupDocumentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the LayoutInflater contract: with attachToRoot true the inflated tree is added to
    // root, and a non-null root also supplies layout params for the layout's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopupDocumentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PopupDocumentEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_document_edit, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PopupDocumentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with a null parent and attachToRoot false, so the root view gets no parent
    // layout params and the caller must add getRoot() to a container itself.
    return (PopupDocumentEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.popup_document_edit, null, false, component);
  }
}
