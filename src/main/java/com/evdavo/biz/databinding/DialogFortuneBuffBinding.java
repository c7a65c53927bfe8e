/*
 * Holds references to four views of layout R.layout.w as final public fields: two
 * AppCompatImageViews and two AppCompatTextViews. Static factories inflate the layout or bind an
 * existing view to it. Each overload without a component supplies DataBindingUtil's default
 * component to a deprecated overload. Only those deprecated overloads call inflateInternal or
 * bind, always with R.layout.w.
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

public abstract class DialogFortuneBuffBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBuffClose;

  @NonNull
  public final AppCompatImageView ivItemTips;

  @NonNull
  public final AppCompatTextView tvBuff;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * The parent receives the root and local field count first. The four views are then stored in
   * parameter order: close image, tips image, buff text, content text.
   */
  public DialogFortuneBuffBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBuffClose, AppCompatImageView ivItemTips, AppCompatTextView tvBuff, AppCompatTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBuffClose = ivBuffClose;
    this.ivItemTips = ivItemTips;
    this.tvBuff = tvBuff;
    this.tvContent = tvContent;
  }

  @NonNull
  public static DialogFortuneBuffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so both paths inflate the
    // same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFortuneBuffBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFortuneBuffBinding>inflateInternal(inflater, R.layout.w, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFortuneBuffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFortuneBuffBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogFortuneBuffBinding>inflateInternal(inflater, R.layout.w, null, false, component);
  }

  public static DialogFortuneBuffBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFortuneBuffBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if bind returns a non-null binding of another type.
    return (DialogFortuneBuffBinding)bind(component, view, R.layout.w);
  }
}
