/*
 * Gives typed access to the eight views of layout R.layout.t0, two of them LinearLayouts and four
 * TextViews. Static entry points either inflate R.layout.t0 or bind a view already inflated from
 * it. Every path ends in the base-class bind(component, view, layoutId) or inflateInternal(...)
 * with the layout id fixed, then casts the result to this type. The overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent(), and the subclass passes the views in
 * through the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityTeenNotActivatedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvCloseTeen;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvModifyPwd;

  @NonNull
  public final TextView tvTeenTitle;

  /**
   * Each parameter is copied into the field of the same name. main receives the root view from the
   * subclass in this package, so it matches getRoot().
   */
  public ActivityTeenNotActivatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView3, LinearLayout linearLayout2, LinearLayout llHint,
      ConstraintLayout main, TextView tvCloseTeen, TextView tvKnow, TextView tvModifyPwd,
      TextView tvTeenTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.linearLayout2 = linearLayout2;
    this.llHint = llHint;
    this.main = main;
    this.tvCloseTeen = tvCloseTeen;
    this.tvKnow = tvKnow;
    this.tvModifyPwd = tvModifyPwd;
    this.tvTeenTitle = tvTeenTitle;
  }

  public static ActivityTeenNotActivatedBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind with the component from DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeenNotActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false the tree stays detached and root only shapes its layout
    // parameters. When it is true the tree is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeenNotActivatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding by layout id makes the base class create the binding that belongs to R.layout.t0 for
    // this view, and the result is then cast.
    return (ActivityTeenNotActivatedBinding)bind(component, view, R.layout.t0);
  }

  @Deprecated
  @NonNull
  public static ActivityTeenNotActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here and in the null-parent overload, so both calls must change
    // together.
    return (ActivityTeenNotActivatedBinding)inflateInternal(inflater, R.layout.t0, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeenNotActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated overload below, which passes a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeenNotActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout's root layout attributes go unresolved until the caller adds
    // getRoot() to a container.
    return (ActivityTeenNotActivatedBinding)inflateInternal(inflater, R.layout.t0, null, false, component);
  }
}
