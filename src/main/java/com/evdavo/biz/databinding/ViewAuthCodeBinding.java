/*
 * Exposes the child views of R.layout.r0 as final fields, each filled once by the constructor in
 * the order its parameters are listed. Callers get an instance either from an inflated root
 * through bind or by inflating the layout through inflate. Each overload without a component
 * argument supplies DataBindingUtil.getDefaultComponent and forwards to a deprecated overload.
 * That overload passes R.layout.r0 to ViewDataBinding, so the matching concrete binding is created
 * and cast to this type.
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

/**
 * Typed view holder for R.layout.r0: one button, one edit text and six text views, all fixed at
 * construction.
 */
public abstract class ViewAuthCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDocumentSave;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatTextView tvAuthCode;

  @NonNull
  public final AppCompatTextView tvAuthCodeFour;

  @NonNull
  public final AppCompatTextView tvAuthCodeThree;

  @NonNull
  public final AppCompatTextView tvAuthCodeTwo;

  @NonNull
  public final AppCompatTextView tvEnd;

  @NonNull
  public final AppCompatTextView tvTop;

  /**
   * Arguments are taken by position from ViewAuthCodeBindingImpl's slot array, so reordering these
   * parameters without changing that call swaps which view each field holds. Among the six
   * AppCompatTextView parameters the types still match, so no cast or compile error would signal
   * the mix-up.
   */
  public ViewAuthCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDocumentSave, AppCompatEditText etInput, AppCompatTextView tvAuthCode,
      AppCompatTextView tvAuthCodeFour, AppCompatTextView tvAuthCodeThree,
      AppCompatTextView tvAuthCodeTwo, AppCompatTextView tvEnd, AppCompatTextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDocumentSave = btnDocumentSave;
    this.etInput = etInput;
    this.tvAuthCode = tvAuthCode;
    this.tvAuthCodeFour = tvAuthCodeFour;
    this.tvAuthCodeThree = tvAuthCodeThree;
    this.tvAuthCodeTwo = tvAuthCodeTwo;
    this.tvEnd = tvEnd;
    this.tvTop = tvTop;
  }

  public static ViewAuthCodeBinding bind(@NonNull View view) {
    // The default component is null unless one has been set through DataBindingUtil; the
    // deprecated overload takes null as well.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.r0, because the layout id selects the mapping.
   */
  @Deprecated
  public static ViewAuthCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewAuthCodeBinding)ViewDataBinding.bind(component, view, R.layout.r0);
  }

  @NonNull
  public static ViewAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the detached overload, so the inflated layout has no parent until the caller
    // adds getRoot() to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, and a non-null root also lets
    // LayoutInflater build layout params for the layout's root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewAuthCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.r0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root view without parent layout params
    // until it is added to a container.
    return (ViewAuthCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.r0, null, false, component);
  }
}
