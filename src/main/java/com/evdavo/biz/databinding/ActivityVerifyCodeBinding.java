/*
 * Declares typed references to the verify-code layout's image view and AuthCodeView, along with
 * static factories that return a binding for that layout. Each factory without a component
 * argument supplies DataBindingUtil's default component and forwards to the deprecated overload.
 * That overload either inflates activity_verify_code through ViewDataBinding.inflateInternal or
 * wraps an already inflated view through bind. The concrete binding's constructor fills both final
 * fields.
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
import com.evdavo.whitepeachplanet.ui.widget.AuthCodeView;

public abstract class ActivityVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLoginHead;

  @NonNull
  public final AuthCodeView viewVerify;

  /**
   * _localFieldCount is passed straight to ViewDataBinding; the two views are assigned once and
   * never change.
   */
  public ActivityVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLoginHead, AuthCodeView viewVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoginHead = ivLoginHead;
    this.viewVerify = viewVerify;
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflateView(@NonNull LayoutInflater inflater) {
    // Forwards with the default component, which may be null if none was ever set.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyCodeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent with attach false returns a detached root that has no layout params from any
    // parent.
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, null, false, component);
  }

  @NonNull
  public static ActivityVerifyCodeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same forwarding as the one-argument form, but with the caller's parent and attach choice.
    return inflateView(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVerifyCodeBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a parent given, the parent supplies layout params, and attachToParent decides whether
    // the root is added to it.
    return ViewDataBinding.<ActivityVerifyCodeBinding>inflateInternal(inflater, R.layout.activity_verify_code, parent, attachToParent, component);
  }

  public static ActivityVerifyCodeBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVerifyCodeBinding bindView(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding found for an activity_verify_code view being of this type.
    return (ActivityVerifyCodeBinding)bind(component, view, R.layout.activity_verify_code);
  }
}
