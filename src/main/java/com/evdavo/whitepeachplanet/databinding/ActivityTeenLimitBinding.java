/*
 * Gives typed access to the six views of layout R.layout.s0, among them an AuthCodeView. Static
 * entry points create this binding by inflating R.layout.s0 or by binding a view already inflated
 * from it. Each entry point ends in the base-class bind(component, view, layoutId) or
 * inflateInternal(...) with the layout id fixed, then casts the result. The overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and a subclass supplies the views through
 * the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.AuthCodeView;

public abstract class ActivityTeenLimitBinding extends ViewDataBinding {
  @NonNull
  public final AuthCodeView authCodeView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvSetPassword;

  @NonNull
  public final TextView tvTeenHint;

  @NonNull
  public final TextView tvTeenTitle;

  /**
   * main also receives the root view from the subclass in this package, so it and getRoot() refer
   * to the same layout.
   */
  public ActivityTeenLimitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthCodeView authCodeView, ImageView imageView4, ConstraintLayout main,
      TextView tvSetPassword, TextView tvTeenHint, TextView tvTeenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authCodeView = authCodeView;
    this.imageView4 = imageView4;
    this.main = main;
    this.tvSetPassword = tvSetPassword;
    this.tvTeenHint = tvTeenHint;
    this.tvTeenTitle = tvTeenTitle;
  }

  public static ActivityTeenLimitBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the component from DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeenLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree under root at once. With false, root is used only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeenLimitBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class choose the binding to create for this view, and the result
    // is cast to this type.
    return (ActivityTeenLimitBinding)bind(component, view, R.layout.s0);
  }

  @Deprecated
  @NonNull
  public static ActivityTeenLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both four-argument paths fix R.layout.s0, so a layout change must be made here and in the
    // null-parent overload below.
    return (ActivityTeenLimitBinding)inflateInternal(inflater, R.layout.s0, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeenLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated overload below, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeenLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the caller must add getRoot() to a container before the view can be
    // shown.
    return (ActivityTeenLimitBinding)inflateInternal(inflater, R.layout.s0, null, false, component);
  }
}
