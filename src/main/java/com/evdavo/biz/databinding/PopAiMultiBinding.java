/*
 * Gives callers typed access to two ShapeConstraintLayout views, cltCopy and cltReport, of layout
 * R.layout.pop_ai_multi. The inflate and bind overloads differ only in whether a parent and a
 * component are given. All of them reach ViewDataBinding with the same layout id, and those
 * without a component supply DataBindingUtil's default.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

public abstract class PopAiMultiBinding extends ViewDataBinding {
  @NonNull
  public final ShapeConstraintLayout cltCopy;

  @NonNull
  public final ShapeConstraintLayout cltReport;

  /**
   * cltCopy comes before cltReport. Both share one type, so the order is the only thing keeping
   * the fields apart.
   */
  public PopAiMultiBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeConstraintLayout cltCopy, ShapeConstraintLayout cltReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cltCopy = cltCopy;
    this.cltReport = cltReport;
  }

  @NonNull
  public static PopAiMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root with attachToRoot true has no parent to attach to, so the tree is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAiMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopAiMultiBinding>inflateInternal(inflater, R.layout.pop_ai_multi, root, attachToRoot, component);
  }

  @NonNull
  public static PopAiMultiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopAiMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopAiMultiBinding>inflateInternal(inflater, R.layout.pop_ai_multi, null, false, component);
  }

  public static PopAiMultiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopAiMultiBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from pop_ai_multi.
    return (PopAiMultiBinding)bind(component, view, R.layout.pop_ai_multi);
  }
}
