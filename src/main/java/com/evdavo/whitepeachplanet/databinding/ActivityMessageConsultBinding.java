/*
 * Gives typed access to a layout, R.layout.Y, exposing a PlantToolBarLayout, a MagicIndicator and
 * a ViewPager2 as final fields. A caller either inflates the layout through an inflate overload or
 * wraps an existing root with bind. Overloads lacking a component argument fill in
 * DataBindingUtil's default one and forward. Every path ends in a ViewDataBinding helper that uses
 * the same layout id, so the returned subclass matches this layout.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityMessageConsultBinding extends ViewDataBinding {
  @NonNull
  public final PlantToolBarLayout pblTop;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The three views are assigned once here from references located before this constructor runs.
   */
  public ActivityMessageConsultBinding(Object _bindingComponent, View _root, int _localFieldCount, PlantToolBarLayout pblTop, MagicIndicator tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pblTop = pblTop;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMessageConsultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageConsultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageConsultBinding>inflateInternal(inflater, R.layout.Y, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageConsultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the inflated root is returned detached.
    return ViewDataBinding.<ActivityMessageConsultBinding>inflateInternal(inflater, R.layout.Y, null, false, component);
  }

  public static ActivityMessageConsultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageConsultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of this layout.
    return (ActivityMessageConsultBinding)bind(component, view, R.layout.Y);
  }
}
