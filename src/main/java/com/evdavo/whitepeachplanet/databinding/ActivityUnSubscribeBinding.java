package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

import evdavo.taobaibai.base.widget.SpanTextView;

/**
 * Binding for R.layout.x0. The view field is kept as a plain View, not a narrower type.
 */
public abstract class ActivityUnSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbPolicy;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final AppCompatTextView tvAbandon;

  @NonNull
  public final AppCompatTextView tvConfirm;

  @NonNull
  public final SpanTextView tvPolicy;

  @NonNull
  public final View view;

  /**
   * Positional constructor: subclasses must pass the seven views in this order after the local
   * field count. Two share AppCompatTextView, so a swap still compiles.
   */
  public ActivityUnSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbPolicy, LinearLayout linearLayout2, ConstraintLayout main,
      AppCompatTextView tvAbandon, AppCompatTextView tvConfirm, SpanTextView tvPolicy, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPolicy = cbPolicy;
    this.linearLayout2 = linearLayout2;
    this.main = main;
    this.tvAbandon = tvAbandon;
    this.tvConfirm = tvConfirm;
    this.tvPolicy = tvPolicy;
    this.view = view;
  }

  public static ActivityUnSubscribeBinding bind(@NonNull View view) {
    // Same as the deprecated overload, with DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUnSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from R.layout.x0.
    return (ActivityUnSubscribeBinding)bind(component, view, R.layout.x0);
  }

  @Deprecated
  @NonNull
  public static ActivityUnSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUnSubscribeBinding)inflateInternal(inflater, R.layout.x0, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUnSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the root detached; the caller attaches it.
    return (ActivityUnSubscribeBinding)inflateInternal(inflater, R.layout.x0, null, false, component);
  }
}
