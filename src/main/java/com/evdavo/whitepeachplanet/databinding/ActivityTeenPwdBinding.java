/*
 * Gives typed access to the five views of layout R.layout.u0, including an AuthCodeView. Static
 * entry points create the binding by inflating R.layout.u0 or by binding a view already inflated
 * from it. All of them end in the base-class bind(component, view, layoutId) or
 * inflateInternal(...) with the layout id fixed, then cast the result. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent(), and the subclass fills the fields through
 * the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.AuthCodeView;

public abstract class ActivityTeenPwdBinding extends ViewDataBinding {
  @NonNull
  public final AuthCodeView authCodeView;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvForgotHint;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Copies each view into its field. main receives the root from the subclass in this package, so
   * it matches getRoot().
   */
  public ActivityTeenPwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AuthCodeView authCodeView, ConstraintLayout main, TextView tvForgotHint, TextView tvHint,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.authCodeView = authCodeView;
    this.main = main;
    this.tvForgotHint = tvForgotHint;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  public static ActivityTeenPwdBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the component from DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeenPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree under root at once. With false, root only provides layout
    // parameters and the caller attaches getRoot() later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeenPwdBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class creates the binding that the given layout id selects, and the result is cast
    // to this type.
    return (ActivityTeenPwdBinding)bind(component, view, R.layout.u0);
  }

  @Deprecated
  @NonNull
  public static ActivityTeenPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.u0 appears here and in the null-parent overload, so a layout change must touch
    // both.
    return (ActivityTeenPwdBinding)inflateInternal(inflater, R.layout.u0, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeenPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated two-argument form, which uses no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeenPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the layout's root layout attributes unresolved until the caller places
    // getRoot() in a container.
    return (ActivityTeenPwdBinding)inflateInternal(inflater, R.layout.u0, null, false, component);
  }
}
