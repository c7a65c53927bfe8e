/*
 * Declares the data-binding base for a layout containing two button TextViews, a RecyclerView
 * inside a SmartRefreshLayout, and a title TextView, each exposed as a final field. Each inflate
 * and bind overload ends in a ViewDataBinding call keyed by the same layout resource. The
 * overloads that take no component argument use DataBindingUtil.getDefaultComponent(). Subclasses
 * pass in the child views they have already looked up.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class DialogTeamSelectBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smartLayout;

  @NonNull
  public final TextView title;

  /**
   * Subclasses give the number of observable local fields they track, then the five views in this
   * parameter order.
   */
  public DialogTeamSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, RecyclerView recyclerview,
      SmartRefreshLayout smartLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.recyclerview = recyclerview;
    this.smartLayout = smartLayout;
    this.title = title;
  }

  @NonNull
  public static DialogTeamSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogTeamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this overload when the view should take layout params from a parent or be attached to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTeamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go unchanged to the data-binding runtime, which inflates the layout
    // resource and builds the matching binding.
    return ViewDataBinding.<DialogTeamSelectBinding>inflateInternal(inflater, R.layout.x2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogTeamSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument overload with a null root and attachToRoot false.
    return ViewDataBinding.<DialogTeamSelectBinding>inflateInternal(inflater, R.layout.x2, null, false, component);
  }

  public static DialogTeamSelectBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTeamSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from the same layout resource this class is
    // keyed to.
    return (DialogTeamSelectBinding)bind(component, view, R.layout.x2);
  }
}
