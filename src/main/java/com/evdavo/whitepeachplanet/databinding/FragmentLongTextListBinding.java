/*
 * Declares typed handles for the long-text list fragment layout (the FrameLayout in
 * exceptionEmptyLayout, a RecyclerView and a SmartRefreshLayout named smart2) plus static
 * factories that produce a binding for that layout. All four inflate overloads reach
 * inflateInternal with R.layout.fragment_long_text_list, and both bind overloads reach
 * ViewDataBinding.bind with that id. Overloads without a component pass DataBindingUtil's default.
 * A subclass supplies the three views through the constructor, which stores them once in final
 * fields.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLongTextListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout exceptionEmptyLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smart2;

  public FragmentLongTextListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout exceptionEmptyLayout, RecyclerView recyclerView, SmartRefreshLayout smart2) {
    // _localFieldCount sizes the runtime's table of observed fields; the binding in this package
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.exceptionEmptyLayout = exceptionEmptyLayout;
    this.recyclerView = recyclerView;
    this.smart2 = smart2;
  }

  @NonNull
  public static FragmentLongTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, and the overload below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLongTextListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLongTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root with no parent layout params.
    return ViewDataBinding.<FragmentLongTextListBinding>inflateInternal(inflater, R.layout.fragment_long_text_list, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentLongTextListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLongTextListBinding>inflateInternal(inflater, R.layout.fragment_long_text_list, root, attachToRoot, component);
  }

  public static FragmentLongTextListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLongTextListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_long_text_list inflation.
    return (FragmentLongTextListBinding)bind(component, view, R.layout.fragment_long_text_list);
  }
}
