/*
 * Holds typed, final references to the views of layout R.layout.M. The subclass
 * FragmentFortuneNoAnimBindingImpl fills these references from the inflated hierarchy through the
 * constructor, and they are never reassigned. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout. Every bind overload ends in ViewDataBinding's
 * static bind with the same layout ID. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.FortuneCardView;
import com.evdavo.whitepeachplanet.ui.widget.RealPositionBannerView;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

public abstract class FragmentFortuneNoAnimBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flDialogContainer;

  @NonNull
  public final FortuneCardView fortuneCard;

  @NonNull
  public final AppCompatImageView ivMainDocument;

  @NonNull
  public final AppCompatImageView ivMainSetting;

  @NonNull
  public final View llTopTitle;

  @NonNull
  public final PlantToolBarLayout tlTop;

  @NonNull
  public final RealPositionBannerView viewPager;

  /**
   * The subclass locates and casts the views before passing them in, so argument order must match
   * its call. ivMainDocument and ivMainSetting share a type, so swapping them would still compile
   * and would bind the wrong image.
   */
  public FragmentFortuneNoAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, FrameLayout flDialogContainer, FortuneCardView fortuneCard,
      AppCompatImageView ivMainDocument, AppCompatImageView ivMainSetting, View llTopTitle,
      PlantToolBarLayout tlTop, RealPositionBannerView viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.flDialogContainer = flDialogContainer;
    this.fortuneCard = fortuneCard;
    this.ivMainDocument = ivMainDocument;
    this.ivMainSetting = ivMainSetting;
    this.llTopTitle = llTopTitle;
    this.tlTop = tlTop;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentFortuneNoAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the deprecated two-argument form, so the default component reaches
    // inflateInternal with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFortuneNoAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFortuneNoAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed on unchanged, and attachToRoot follows LayoutInflater's rule for
    // adding the inflated root to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.M, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentFortuneNoAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout attributes from the XML are not applied and nothing is
    // attached, so the caller adds the root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.M, null, false, component);
  }

  public static FragmentFortuneNoAnimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFortuneNoAnimBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be a root inflated from R.layout.M for the resulting binding's fields to match.
    return (FragmentFortuneNoAnimBinding)bind(component, view, R.layout.M);
  }
}
