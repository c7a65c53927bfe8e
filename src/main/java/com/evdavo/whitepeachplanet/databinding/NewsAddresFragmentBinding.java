/*
 * Declares the typed views of the data-binding layout R.layout.Z4: a top toolbar, a MagicIndicator
 * tab strip, a ViewPager2, a message image and a DotTextView. The static inflate and bind methods
 * delegate to ViewDataBinding with either the default component or one passed in. ViewDataBinding
 * then returns the concrete binding registered for R.layout.Z4, which is cast to this type.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.DotTextView;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Abstract, so instances come only from the inflate and bind methods, which return the concrete
 * binding.
 */
public abstract class NewsAddresFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView messageView;

  @NonNull
  public final PlantToolBarLayout pblTop;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final DotTextView tvDot;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The Impl passes 0 as _localFieldCount, since no observable fields are tracked.
   */
  public NewsAddresFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView messageView, PlantToolBarLayout pblTop, MagicIndicator tabLayout,
      DotTextView tvDot, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageView = messageView;
    this.pblTop = pblTop;
    this.tabLayout = tabLayout;
    this.tvDot = tvDot;
    this.viewPager = viewPager;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() and no parent, so the root is not attached to any
   * container.
   */
  @NonNull
  public static NewsAddresFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NewsAddresFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing root lets it provide layout params; attachToRoot decides whether the new view is also
   * added to it.
   */
  @NonNull
  @Deprecated
  public static NewsAddresFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewsAddresFragmentBinding>inflateInternal(inflater, R.layout.Z4, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static NewsAddresFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewsAddresFragmentBinding>inflateInternal(inflater, R.layout.Z4, null, false, component);
  }

  /**
   * Binds a view already inflated from R.layout.Z4, using the default component.
   */
  public static NewsAddresFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewsAddresFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; a view from another layout makes the cast or the
    // lookup fail.
    return (NewsAddresFragmentBinding)bind(component, view, R.layout.Z4);
  }
}
