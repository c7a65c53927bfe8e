/*
 * Gives a login screen typed access to the seven views of R.layout.i, including a checkbox, a
 * phone input field, two image views and two custom view types. The inflate overloads build the
 * layout, bind wraps an existing tree, and a concrete subclass supplies the located views to the
 * constructor here. Each no-component overload forwards DataBindingUtil.getDefaultComponent() to
 * its @Deprecated counterpart.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.ThirdLoginView;
import evdavo.taobaibai.base.widget.SpanTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLoginSubmit;

  @NonNull
  public final AppCompatCheckBox cbPolicy;

  @NonNull
  public final AppCompatEditText etLoginPhone;

  @NonNull
  public final AppCompatImageView ivLoginClear;

  @NonNull
  public final AppCompatImageView ivLoginHead;

  @NonNull
  public final SpanTextView tvPolicyLogin;

  @NonNull
  public final ThirdLoginView viewThirdLogin;

  /**
   * The seven views arrive in bindings order, indices 1 to 7. The two AppCompatImageView
   * parameters, ivLoginClear and ivLoginHead, share a type, so swapping them would compile but put
   * the wrong view in each field.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnLoginSubmit, AppCompatCheckBox cbPolicy, AppCompatEditText etLoginPhone, AppCompatImageView ivLoginClear, AppCompatImageView ivLoginHead, SpanTextView tvPolicyLogin, ThirdLoginView viewThirdLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLoginSubmit = btnLoginSubmit;
    this.cbPolicy = cbPolicy;
    this.etLoginPhone = etLoginPhone;
    this.ivLoginClear = ivLoginClear;
    this.ivLoginHead = ivLoginHead;
    this.tvPolicyLogin = tvPolicyLogin;
    this.viewThirdLogin = viewThirdLogin;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only lends layout parameters, and the returned root still
    // has to be added to a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.i, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent here means the root view is returned detached.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.i, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from R.layout.i.
    return (ActivityLoginBinding)bind(component, view, R.layout.i);
  }
}
