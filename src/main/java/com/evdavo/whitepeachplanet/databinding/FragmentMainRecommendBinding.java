/*
 * Declares typed handles for the recommend fragment layout (a RecyclerView, a SmartRefreshLayout
 * and a StateLayout) plus the static factories that produce a binding for it. The inflate
 * overloads without a component add DataBindingUtil's default and delegate to those that call
 * inflateInternal with R.layout.fragment_main_recommend. The bind overloads do the same through
 * ViewDataBinding.bind. A subclass locates the three views and passes them in through the
 * constructor, where they are stored once in final fields.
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

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMainRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final StateLayout stateLayoutRecommend;

  public FragmentMainRecommendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout smart,
      StateLayout stateLayoutRecommend) {
    // _localFieldCount sizes the runtime's table of observed fields; zero means nothing is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smart = smart;
    this.stateLayoutRecommend = stateLayoutRecommend;
  }

  @NonNull
  public static FragmentMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached, with no parent layout params.
    return ViewDataBinding.<FragmentMainRecommendBinding>inflateInternal(inflater, R.layout.fragment_main_recommend, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainRecommendBinding>inflateInternal(inflater, R.layout.fragment_main_recommend, root, attachToRoot, component);
  }

  public static FragmentMainRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of a fragment_main_recommend inflation.
    return (FragmentMainRecommendBinding)bind(component, view, R.layout.fragment_main_recommend);
  }
}
