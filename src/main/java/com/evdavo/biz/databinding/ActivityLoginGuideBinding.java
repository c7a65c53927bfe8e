/*
 * Exposes the four views of R.layout.j as public final fields: a ProgressBar, two
 * AppCompatImageViews and a RecyclerView. The inflate overloads create the layout through
 * inflateInternal and bind wraps an existing tree. Both routes end in a concrete subclass that
 * locates the views and calls the constructor here. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the @Deprecated versions, so each pair shares one body.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.biz.R;

public abstract class ActivityLoginGuideBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar cbProgress;

  @NonNull
  public final AppCompatImageView ivComplete;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final RecyclerView rvLoginGuide;

  /**
   * The parameters take the located views in bindings order. ivComplete and ivNext share a type,
   * so only their position keeps them apart.
   */
  public ActivityLoginGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar cbProgress, AppCompatImageView ivComplete, AppCompatImageView ivNext, RecyclerView rvLoginGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbProgress = cbProgress;
    this.ivComplete = ivComplete;
    this.ivNext = ivNext;
    this.rvLoginGuide = rvLoginGuide;
  }

  @NonNull
  public static ActivityLoginGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is false, root only supplies layout parameters and the caller adds the
    // returned root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginGuideBinding>inflateInternal(inflater, R.layout.j, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the root view comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityLoginGuideBinding>inflateInternal(inflater, R.layout.j, null, false, component);
  }

  public static ActivityLoginGuideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.j, because the layout id selects the
    // binding class.
    return (ActivityLoginGuideBinding)bind(component, view, R.layout.j);
  }
}
