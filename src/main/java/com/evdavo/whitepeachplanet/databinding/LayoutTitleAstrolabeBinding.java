/*
 * Declares the fourteen view references of a data-bound title bar layout and the static entry
 * points for inflating or binding it. The constructor stores views that a subclass resolves. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.F4, and bind goes through
 * ViewDataBinding.bind with the same layout id, so the binding class registered for that layout
 * produces the instance. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class LayoutTitleAstrolabeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView ivNavLeft;

  @NonNull
  public final ImageView ivNavRight;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout rightBtn1;

  @NonNull
  public final LinearLayout rightBtn2;

  @NonNull
  public final ImageView rightIv1;

  @NonNull
  public final ImageView rightIv2;

  @NonNull
  public final ConstraintLayout rlTitle;

  @NonNull
  public final RelativeLayout rlTitle1;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The views are
   * stored as given, so a subclass must pass them in exactly this parameter order.
   */
  public LayoutTitleAstrolabeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLeft, ImageView ivNavLeft, ImageView ivNavRight, LinearLayout llBack,
      LinearLayout llRight, LinearLayout rightBtn1, LinearLayout rightBtn2, ImageView rightIv1,
      ImageView rightIv2, ConstraintLayout rlTitle, RelativeLayout rlTitle1, TextView tvRight,
      AppCompatTextView tvTitle, TextView tvTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLeft = imgLeft;
    this.ivNavLeft = ivNavLeft;
    this.ivNavRight = ivNavRight;
    this.llBack = llBack;
    this.llRight = llRight;
    this.rightBtn1 = rightBtn1;
    this.rightBtn2 = rightBtn2;
    this.rightIv1 = rightIv1;
    this.rightIv2 = rightIv2;
    this.rlTitle = rlTitle;
    this.rlTitle1 = rlTitle1;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
  }

  @NonNull
  public static LayoutTitleAstrolabeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTitleAstrolabeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleAstrolabeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Unlike the view-binding classes, this lets inflateInternal perform the attach itself when
    // attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.F4, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTitleAstrolabeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned detached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.F4, null, false, component);
  }

  @NonNull
  public static LayoutTitleAstrolabeBinding bind(@NonNull View view) {
    // Uses the default component, matching the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleAstrolabeBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind picks the binding class from the layout id. The cast relies
    // on that id mapping to this type.
    return (LayoutTitleAstrolabeBinding)bind(component, view, R.layout.F4);
  }
}
