/*
 * Declares the typed handle for the R.layout.b3 layout, which holds ten view references. The
 * constructor sets each one once, and callers read them after inflation. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those hand R.layout.b3 to ViewDataBinding.inflateInternal or to ViewDataBinding's
 * static bind, which build the concrete subclass that fills these fields.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentCommunityOriginBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout clScroll;

  @NonNull
  public final ComposeView composeContent;

  @NonNull
  public final ComposeView composeTop;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final PlantToolBarLayout pblTop;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Only the concrete subclass calls this, with every view already found. Each argument is stored
   * by position, so the parameter order must match the casts in that subclass or views land in the
   * wrong fields.
   */
  public FragmentCommunityOriginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CoordinatorLayout clScroll, ComposeView composeContent,
      ComposeView composeTop, ImageView ivHeadBg, PlantToolBarLayout pblTop,
      SmartRefreshLayout smartLayout, StateLayout stateLayout, MagicIndicator tabLayout,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clScroll = clScroll;
    this.composeContent = composeContent;
    this.composeTop = composeTop;
    this.ivHeadBg = ivHeadBg;
    this.pblTop = pblTop;
    this.smartLayout = smartLayout;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentCommunityOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil.getDefaultComponent() as the component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through the deprecated two-argument overload, so the layout is inflated with no parent
   * and is not attached. Layout params from a parent are therefore not applied to the root.
   */
  @NonNull
  public static FragmentCommunityOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentCommunityOriginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommunityOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component overloads are deprecated. Prefer the overloads above, which pass
    // DataBindingUtil.getDefaultComponent().
    return ViewDataBinding.<FragmentCommunityOriginBinding>inflateInternal(inflater, R.layout.b3, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and false for attachToRoot. The caller must add the returned root view to
   * a hierarchy itself.
   */
  @Deprecated
  @NonNull
  public static FragmentCommunityOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommunityOriginBinding>inflateInternal(inflater, R.layout.b3, null, false, component);
  }

  @Deprecated
  public static FragmentCommunityOriginBinding bind(@NonNull View view, @Nullable Object component) {
    // The static bind picks the binding class from the layout id R.layout.b3, and the result is
    // cast down to this type.
    return (FragmentCommunityOriginBinding)bind(component, view, R.layout.b3);
  }
}
