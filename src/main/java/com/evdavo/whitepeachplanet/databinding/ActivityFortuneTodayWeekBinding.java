/*
 * Holds typed references to the views of layout R.layout.D, so callers reach them without
 * findViewById, and offers static factories that create or attach the binding. The inflate and
 * bind overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those overloads hand the layout id to ViewDataBinding, which inflates or
 * looks up the views. A concrete subclass resolves each view and passes it to the constructor, so
 * every field is set once and never changes afterwards.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

public abstract class ActivityFortuneTodayWeekBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final View llTopTitle;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final PlantToolBarLayout tlTop;

  @NonNull
  public final TextView tvDocumentName;

  /**
   * Stores each view after the superclass has recorded the component, the root view and how many
   * observable fields to track; subclasses cast these views from the array that their view lookup
   * fills.
   */
  public ActivityFortuneTodayWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView, AppCompatImageView ivBack, AppCompatImageView ivShare,
      View llTopTitle, LinearLayout main, PlantToolBarLayout tlTop, TextView tvDocumentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llTopTitle = llTopTitle;
    this.main = main;
    this.tlTop = tlTop;
    this.tvDocumentName = tvDocumentName;
  }

  @NonNull
  public static ActivityFortuneTodayWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFortuneTodayWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFortuneTodayWeekBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFortuneTodayWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.D under root. When attachToRoot is false, root only supplies layout
    // parameters and the inflated layout is not added to it.
    return ViewDataBinding.<ActivityFortuneTodayWeekBinding>inflateInternal(inflater, R.layout.D, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFortuneTodayWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated view has no parent; the caller must add
    // binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityFortuneTodayWeekBinding>inflateInternal(inflater, R.layout.D, null, false, component);
  }

  @Deprecated
  public static ActivityFortuneTodayWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from R.layout.D; the cast expects ViewDataBinding to
    // return the binding class for that layout id.
    return (ActivityFortuneTodayWeekBinding)bind(component, view, R.layout.D);
  }
}
