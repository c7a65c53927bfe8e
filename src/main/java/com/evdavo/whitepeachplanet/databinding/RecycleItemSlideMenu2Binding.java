/*
 * Gives typed access to ten views of layout R.layout.v5, including the app's SwipeMenuLayout and
 * DotTextView types. The binding is created by inflating that layout or attached to an already
 * inflated tree. Each inflate and bind overload ends in a ViewDataBinding helper called with
 * R.layout.v5, and the overloads without a component argument pass the default component. The
 * constructor stores the views it is given. RecycleItemSlideMenu2BindingImpl supplies
 * swipeMenuLayout from the root slot, so that field is the root view itself.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.DotTextView;
import com.evdavo.whitepeachplanet.view.SwipeMenuLayout;

public abstract class RecycleItemSlideMenu2Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivFire;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvFireNums;

  @NonNull
  public final TextView tvNames;

  @NonNull
  public final DotTextView tvNums;

  @NonNull
  public final TextView tvTimes;

  /**
   * The views come already cast to their exact types, so tvNums is a DotTextView and
   * swipeMenuLayout a SwipeMenuLayout, with no further casting needed by callers.
   */
  public RecycleItemSlideMenu2Binding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clLayout, ImageView ivFire, ImageView ivTitle, SwipeMenuLayout swipeMenuLayout, TextView tvDelete, TextView tvDescribe, TextView tvFireNums, TextView tvNames, DotTextView tvNums, TextView tvTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLayout = clLayout;
    this.ivFire = ivFire;
    this.ivTitle = ivTitle;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDelete = tvDelete;
    this.tvDescribe = tvDescribe;
    this.tvFireNums = tvFireNums;
    this.tvNames = tvNames;
    this.tvNums = tvNums;
    this.tvTimes = tvTimes;
  }

  @NonNull
  public static RecycleItemSlideMenu2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false keeps the item out of root while still using root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecycleItemSlideMenu2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.v5 and returns the binding created for that layout id.
    return ViewDataBinding.<RecycleItemSlideMenu2Binding>inflateInternal(inflater, R.layout.v5, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleItemSlideMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecycleItemSlideMenu2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root gets no layout parameters until it is attached.
    return ViewDataBinding.<RecycleItemSlideMenu2Binding>inflateInternal(inflater, R.layout.v5, null, false, component);
  }

  /**
   * Attaches to a tree already inflated from R.layout.v5 instead of inflating again.
   */
  public static RecycleItemSlideMenu2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecycleItemSlideMenu2Binding bind(@NonNull View view, @Nullable Object component) {
    // This cast succeeds only for a view from R.layout.v5.
    return (RecycleItemSlideMenu2Binding)bind(component, view, R.layout.v5);
  }
}
