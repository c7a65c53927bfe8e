/*
 * Typed view holder for the order list layout: it exposes a back image, a MagicIndicator tab strip
 * and a ViewPager2, assigned once in the constructor. The static bind and inflate methods all
 * resolve R.layout.i0; the overloads without a component use DataBindingUtil.getDefaultComponent()
 * and delegate to the @Deprecated ones.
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

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityOrderListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final MagicIndicator tabLayout;

  /**
   * ViewPager2 paging the list content; the screen's code links it to tabLayout, since the binding
   * does not.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Argument order matches the casts in the subclass: bindings slot 1 is backImg, slot 2
   * tabLayout, slot 3 viewPager.
   */
  public ActivityOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, MagicIndicator tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static ActivityOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with ClassCastException if the view was inflated from another layout.
    return (ActivityOrderListBinding)bind(component, view, R.layout.i0);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityOrderListBinding)inflateInternal(inflater, R.layout.i0, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach give a detached root that the caller must add to a parent or set
    // as content.
    return (ActivityOrderListBinding)inflateInternal(inflater, R.layout.i0, null, false, component);
  }
}
