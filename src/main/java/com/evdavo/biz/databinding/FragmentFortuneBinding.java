/*
 * Declares the typed view fields of the fortune fragment layout and the static entry points that
 * create a binding for it. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * layout L, and the bind overloads reach ViewDataBinding.bind with the same layout, filling in
 * DataBindingUtil's default component when none is given. The concrete subclass passes the eight
 * views to the constructor in its parameter order, and each field is final and set once.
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

public abstract class FragmentFortuneBinding extends ViewDataBinding {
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
   * Parameter order must match FragmentFortuneBindingImpl's casts; for example clRoot receives
   * bindings[0], the root, and viewPager receives bindings[1], the slot of id m4.
   */
  public FragmentFortuneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, FrameLayout flDialogContainer, FortuneCardView fortuneCard,
      AppCompatImageView ivMainDocument, AppCompatImageView ivMainSetting, View llTopTitle,
      PlantToolBarLayout tlTop, RealPositionBannerView viewPager) {
    // The subclass passes 0 because the layout has no observable fields.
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
  public static FragmentFortuneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFortuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFortuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentFortuneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.L, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentFortuneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentFortuneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.L, null, false, bindingComponent);
  }

  public static FragmentFortuneBinding bind(@NonNull View view) {
    // Binds an existing view hierarchy of layout L rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFortuneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentFortuneBinding)bind(bindingComponent, view, R.layout.L);
  }
}
