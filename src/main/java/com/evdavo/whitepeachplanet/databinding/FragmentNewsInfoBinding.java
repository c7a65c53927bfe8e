/*
 * Declares the binding type for layout R.layout.v3, exposing its TabLayout and ViewPager2 as
 * public final fields. The constructor only stores the views it receives. Callers obtain instances
 * from the static inflate methods, which inflate the layout through
 * ViewDataBinding.inflateInternal, or from bind, which attaches to a view that already shows that
 * layout. Each overload without a component passes DataBindingUtil.getDefaultComponent() to its
 * deprecated counterpart.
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
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentNewsInfoBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is how many observable fields the subclass watches;
   * FragmentNewsInfoBindingImpl passes 0.
   */
  public FragmentNewsInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TabLayout tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentNewsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewsInfoBinding>inflateInternal(inflater, R.layout.v3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewsInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller adds the returned root to a
    // hierarchy.
    return ViewDataBinding.<FragmentNewsInfoBinding>inflateInternal(inflater, R.layout.v3, null, false, component);
  }

  public static FragmentNewsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewsInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentNewsInfoBinding)bind(component, view, R.layout.v3);
  }
}
