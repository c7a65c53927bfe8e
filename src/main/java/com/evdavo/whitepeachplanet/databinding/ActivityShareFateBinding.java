/*
 * Gives typed access to the twelve views of layout R.layout.r0, and offers static entry points
 * that create this binding either by inflating R.layout.r0 or by binding a view already inflated
 * from it. Every entry point ends in one of two base-class calls, bind(component, view, layoutId)
 * or inflateInternal(...), with R.layout.r0 fixed, and casts the result to this type. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * supplies the views through the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityShareFateBinding extends ViewDataBinding {
  @NonNull
  public final View bottomContainer;

  @NonNull
  public final ConstraintLayout clRootMain;

  @NonNull
  public final ComposeView compressAction;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final AppCompatImageView ivCode;

  @NonNull
  public final AppCompatImageView ivMainSetting;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvAppTips;

  @NonNull
  public final AppCompatTextView tvCodeDesc;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final View vLine;

  /**
   * Stores each view in the field of the same parameter position. _localFieldCount goes to the
   * base class, which sizes its observed-field slots from it; the subclass in this package passes
   * 0.
   */
  public ActivityShareFateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomContainer, ConstraintLayout clRootMain, ComposeView compressAction,
      FrameLayout flContainer, AppCompatImageView ivCode, AppCompatImageView ivMainSetting,
      NestedScrollView nsv, AppCompatTextView tvAppName, AppCompatTextView tvAppTips,
      AppCompatTextView tvCodeDesc, TextView tvDocumentName, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.clRootMain = clRootMain;
    this.compressAction = compressAction;
    this.flContainer = flContainer;
    this.ivCode = ivCode;
    this.ivMainSetting = ivMainSetting;
    this.nsv = nsv;
    this.tvAppName = tvAppName;
    this.tvAppTips = tvAppTips;
    this.tvCodeDesc = tvCodeDesc;
    this.tvDocumentName = tvDocumentName;
    this.vLine = vLine;
  }

  public static ActivityShareFateBinding bind(@NonNull View view) {
    // Delegates to the two-argument bind, using the component from DataBindingUtil.getDefaultComponent().
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add
   * getRoot() to a parent itself. With true, the new tree is added under root at once.
   */
  @NonNull
  public static ActivityShareFateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareFateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for this view, and the
    // ViewDataBinding it returns is narrowed to this type.
    return (ActivityShareFateBinding)bind(component, view, R.layout.r0);
  }

  @Deprecated
  @NonNull
  public static ActivityShareFateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the null-parent variant below, so a change of layout
    // must be made in both calls.
    return (ActivityShareFateBinding)inflateInternal(inflater, R.layout.r0, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareFateBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains to the deprecated two-argument overload, which inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityShareFateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the layout's root layout attributes are not resolved against any
    // container, so the parent it is later added to decides its size.
    return (ActivityShareFateBinding)inflateInternal(inflater, R.layout.r0, null, false, component);
  }
}
