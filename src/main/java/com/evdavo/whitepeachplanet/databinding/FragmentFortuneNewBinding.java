/*
 * Declares the typed handle for R.layout.c3, with fourteen view references. The layout has two
 * parallel top bars, one set of references ending in Main and one without, plus a scroll view, a
 * content container and a fortune card. The constructor stores each view once. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which give R.layout.c3 to ViewDataBinding.inflateInternal or to the static bind, and the
 * concrete subclass fills the fields.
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
import com.evdavo.whitepeachplanet.ui.widget.FortuneCardView;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

public abstract class FragmentFortuneNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ComposeView compressFortuneTag;

  @NonNull
  public final FortuneCardView fortuneCard;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBackMain;

  @NonNull
  public final AppCompatImageView ivMainSetting;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivShareMain;

  @NonNull
  public final View llTopTitle;

  @NonNull
  public final View llTopTitleMain;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final PlantToolBarLayout tlTop;

  @NonNull
  public final PlantToolBarLayout tlTopMain;

  /**
   * The concrete subclass calls this with all fourteen views found. Arguments are stored by
   * position, so adding or reordering a view means changing this list and the subclass casts
   * together.
   */
  public FragmentFortuneNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, ConstraintLayout clRoot, ComposeView compressFortuneTag,
      FortuneCardView fortuneCard, AppCompatImageView ivBack, AppCompatImageView ivBackMain,
      AppCompatImageView ivMainSetting, AppCompatImageView ivShare, AppCompatImageView ivShareMain,
      View llTopTitle, View llTopTitleMain, NestedScrollView nsv, PlantToolBarLayout tlTop,
      PlantToolBarLayout tlTopMain) {
    // The subclass passes 0 here, since no observable field is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.compressFortuneTag = compressFortuneTag;
    this.fortuneCard = fortuneCard;
    this.ivBack = ivBack;
    this.ivBackMain = ivBackMain;
    this.ivMainSetting = ivMainSetting;
    this.ivShare = ivShare;
    this.ivShareMain = ivShareMain;
    this.llTopTitle = llTopTitle;
    this.llTopTitleMain = llTopTitleMain;
    this.nsv = nsv;
    this.tlTop = tlTop;
    this.tlTopMain = tlTopMain;
  }

  @NonNull
  public static FragmentFortuneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() as the component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and does not attach, by way of the deprecated two-argument overload.
   * Layout params from a parent are not applied to the root.
   */
  @NonNull
  public static FragmentFortuneNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from R.layout.c3 instead of inflating a new one.
   */
  public static FragmentFortuneNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFortuneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component overloads are deprecated. Prefer the overloads above, which pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<FragmentFortuneNewBinding>inflateInternal(inflater, R.layout.c3, root, attachToRoot, component);
  }

  /**
   * The null parent and false attachToRoot leave it to the caller to insert the returned root.
   */
  @Deprecated
  @NonNull
  public static FragmentFortuneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFortuneNewBinding>inflateInternal(inflater, R.layout.c3, null, false, component);
  }

  @Deprecated
  public static FragmentFortuneNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind chooses the binding class by the layout id, and the result is narrowed to
    // this type.
    return (FragmentFortuneNewBinding)bind(component, view, R.layout.c3);
  }
}
