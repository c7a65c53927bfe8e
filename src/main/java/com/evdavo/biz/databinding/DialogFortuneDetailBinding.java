/*
 * Holds references to two views of layout R.layout.x, a close image and a content text view, as
 * final public fields. Static factories inflate that layout or bind an existing view. Overloads
 * without a component forward DataBindingUtil's default component to deprecated overloads, which
 * are the only ones calling inflateInternal or bind, each with R.layout.x.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public abstract class DialogFortuneDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivFortuneClose;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Stores the image view first and the text view second. A subclass must pass them in this order.
   */
  public DialogFortuneDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivFortuneClose, AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFortuneClose = ivFortuneClose;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogFortuneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFortuneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFortuneDetailBinding>inflateInternal(inflater, R.layout.x, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFortuneDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFortuneDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false return the inflated root unattached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<DialogFortuneDetailBinding>inflateInternal(inflater, R.layout.x, null, false, component);
  }

  public static DialogFortuneDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFortuneDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if bind returns a non-null binding of another type.
    return (DialogFortuneDetailBinding)bind(component, view, R.layout.x);
  }
}
