/*
 * Gives typed access to the root of R.layout.s0 and three of its children: two text views and an
 * RCImageView. Instances come either from bind on an already inflated root or from inflate. Each
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent and forwards
 * to a deprecated overload. That overload hands R.layout.s0 to ViewDataBinding, which builds the
 * matching concrete binding, and the result is cast to this type.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

import evdavo.taobaibai.base.widget.RCImageView;

/**
 * Typed view holder for R.layout.s0. clRoot is the layout's root view itself, not a child.
 */
public abstract class ViewDatePickerIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatTextView tvIndicator1;

  @NonNull
  public final AppCompatTextView tvIndicator2;

  /**
   * Declared as RCImageView, so the cast in ViewDatePickerIndicatorBindingImpl throws
   * ClassCastException if the mapped view is of another class.
   */
  @NonNull
  public final RCImageView viewBg;

  /**
   * ViewDatePickerIndicatorBindingImpl fills these by position from its slot array, so argument
   * order must match the order of its cast expressions.
   */
  public ViewDatePickerIndicatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clRoot, AppCompatTextView tvIndicator1,
      AppCompatTextView tvIndicator2, RCImageView viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.tvIndicator1 = tvIndicator1;
    this.tvIndicator2 = tvIndicator2;
    this.viewBg = viewBg;
  }

  public static ViewDatePickerIndicatorBinding bind(@NonNull View view) {
    // Falls back to the default component, which is null unless one was set through
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of R.layout.s0, as the layout id alone decides how it is mapped.
   */
  @Deprecated
  public static ViewDatePickerIndicatorBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewDatePickerIndicatorBinding)ViewDataBinding.bind(component, view, R.layout.s0);
  }

  @NonNull
  public static ViewDatePickerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the detached overload, so the caller must attach getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewDatePickerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, and a non-null root supplies
    // layout params for clRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDatePickerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewDatePickerIndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.s0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewDatePickerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so clRoot starts without parent layout
    // params.
    return (ViewDatePickerIndicatorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.s0, null, false, component);
  }
}
