/*
 * Binds the fragment_fresh_recycleview layout to two typed fields, a RecyclerView and a
 * SmartRefreshLayout. It serves code that inflates that layout or wraps a view already inflated
 * from it. The inflate and bind overloads without a component look up DataBindingUtil's default
 * component and forward to the deprecated component-taking versions. Those versions call the
 * ViewDataBinding helpers with this layout's resource id and cast the result. Both fields are
 * final and set only by the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentFreshRecycleviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smart;

  /**
   * Stores the two views supplied by the concrete subclass; _localFieldCount is passed up so the
   * base class can size its observable-field tracking.
   */
  public FragmentFreshRecycleviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout smart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smart = smart;
  }

  public static FragmentFreshRecycleviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFreshRecycleviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentFreshRecycleviewBinding)bind(component, view, R.layout.fragment_fresh_recycleview);
  }

  @Deprecated
  @NonNull
  public static FragmentFreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated root view, and attachToRoot decides
    // whether the inflated tree is also added to it.
    return (FragmentFreshRecycleviewBinding)inflateInternal(inflater, R.layout.fragment_fresh_recycleview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFreshRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentFreshRecycleviewBinding)inflateInternal(inflater, R.layout.fragment_fresh_recycleview, null, false, component);
  }
}
