/*
 * Holds final references to the two text views of layout R.layout.G and offers the ways to obtain
 * them; every inflate and bind overload ends in ViewDataBinding with that same layout id.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent(), and the deprecated
 * ones accept the component directly, typed as Object.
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

public abstract class DialogVivoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDialogContent;

  @NonNull
  public final AppCompatTextView tvDialogTitle;

  /**
   * Views arrive in the order content, then title. Both have the same type, so swapping them at a
   * call site would still compile and mix up the two fields.
   */
  public DialogVivoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvDialogContent, AppCompatTextView tvDialogTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @NonNull
  public static DialogVivoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVivoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogVivoBinding>inflateInternal(inflater, R.layout.G, root, attachToRoot, component);
  }

  @NonNull
  public static DialogVivoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogVivoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is null and attachToRoot is false, so the returned binding's root is detached and the
    // caller must add it to a container.
    return ViewDataBinding.<DialogVivoBinding>inflateInternal(inflater, R.layout.G, null, false, component);
  }

  public static DialogVivoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogVivoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogVivoBinding)bind(component, view, R.layout.G);
  }
}
