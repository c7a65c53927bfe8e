/*
 * Declares the typed handle for R.layout.d3, with eleven view references. The layout has a single
 * top bar with its own title container clTopTitle, a scroll view, a content container and a
 * FortuneCardProView. The constructor stores each view once. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on to the deprecated overloads, which hand
 * R.layout.d3 to ViewDataBinding.inflateInternal or to the static bind, and the concrete subclass
 * fills the fields.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.ui.widget.FortuneCardProView;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

public abstract class FragmentFortuneProBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTopTitle;

  @NonNull
  public final ComposeView compressFortuneTag;

  @NonNull
  public final FortuneCardProView fortuneCard;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMainSetting;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final View llTopTitle;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final PlantToolBarLayout tlTop;

  /**
   * Only the concrete subclass calls this, with views already located. Parameters map to fields by
   * position, so this order and the subclass's casts must change together.
   */
  public FragmentFortuneProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clRoot, ConstraintLayout clTopTitle,
      ComposeView compressFortuneTag, FortuneCardProView fortuneCard, AppCompatImageView ivBack,
      AppCompatImageView ivMainSetting, AppCompatImageView ivShare, View llTopTitle,
      NestedScrollView nsv, PlantToolBarLayout tlTop) {
    // 0 arrives as the field count from the subclass, because nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.clTopTitle = clTopTitle;
    this.compressFortuneTag = compressFortuneTag;
    this.fortuneCard = fortuneCard;
    this.ivBack = ivBack;
    this.ivMainSetting = ivMainSetting;
    this.ivShare = ivShare;
    this.llTopTitle = llTopTitle;
    this.nsv = nsv;
    this.tlTop = tlTop;
  }

  @NonNull
  public static FragmentFortuneProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() as the component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, through the deprecated two-argument overload,
   * so parent layout params are not applied.
   */
  @NonNull
  public static FragmentFortuneProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses an already inflated R.layout.d3 view rather than inflating a new one.
   */
  public static FragmentFortuneProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFortuneProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component overloads are deprecated. Prefer the overloads above, which pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<FragmentFortuneProBinding>inflateInternal(inflater, R.layout.d3, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false, so the caller attaches the returned root itself.
   */
  @Deprecated
  @NonNull
  public static FragmentFortuneProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFortuneProBinding>inflateInternal(inflater, R.layout.d3, null, false, component);
  }

  @Deprecated
  public static FragmentFortuneProBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id R.layout.d3 selects the binding class, and the result is cast to this type.
    return (FragmentFortuneProBinding)bind(component, view, R.layout.d3);
  }
}
