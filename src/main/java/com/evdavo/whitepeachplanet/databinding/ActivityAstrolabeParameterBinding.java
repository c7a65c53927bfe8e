/*
 * Holds typed references to the views of the R.layout.h screen and offers inflate and bind
 * overloads that create or wrap that tree, each returning the binding cast to this type.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

/**
 * The eight fields are final and set only by the constructor, from views the subclass supplies.
 */
public abstract class ActivityAstrolabeParameterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout rightBtn1;

  @NonNull
  public final ImageView rightIv1;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * None of the fields is a child binding; the subclass passes 0 as the local field count.
   */
  public ActivityAstrolabeParameterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, ImageView imgLeft, LinearLayout llBack,
      LinearLayout rightBtn1, ImageView rightIv1, RelativeLayout rlTitle, TextView tvRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.imgLeft = imgLeft;
    this.llBack = llBack;
    this.rightBtn1 = rightBtn1;
    this.rightIv1 = rightIv1;
    this.rlTitle = rlTitle;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityAstrolabeParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Both short overloads pass DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches the new tree to root only when attachToRoot is true; otherwise root only provides
   * layout parameters.
   */
  @NonNull
  public static ActivityAstrolabeParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads all end here or in the two-argument component overload, and both
   * use R.layout.h through inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityAstrolabeParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAstrolabeParameterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h, root, attachToRoot, component);
  }

  /**
   * A null parent and attachToRoot false leave the returned root view outside any hierarchy.
   */
  @Deprecated
  @NonNull
  public static ActivityAstrolabeParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAstrolabeParameterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.h, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.h, using the default component.
   */
  public static ActivityAstrolabeParameterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands R.layout.h to the base bind so it can choose the binding for that layout, then casts the
   * result.
   */
  @Deprecated
  public static ActivityAstrolabeParameterBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAstrolabeParameterBinding)bind(component, view, R.layout.h);
  }
}
