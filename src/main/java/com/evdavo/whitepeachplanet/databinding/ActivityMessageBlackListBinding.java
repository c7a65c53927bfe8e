/*
 * Gives typed access to a layout with a SmartRefreshLayout, a RecyclerView and an included title
 * bar, whose own binding is exposed as title. Instances come from inflating R.layout.X or from
 * binding to a view already inflated from it. Overloads without a component pass DataBindingUtil's
 * default component on, and all of them reach ViewDataBinding with the same layout id.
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

public abstract class ActivityMessageBlackListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Holds the title bar's nested binding rather than a View; the subclass keeps it invalidated and
   * rebound together with this binding.
   */
  @NonNull
  public final LayoutTitleBinding title;

  /**
   * Final fields, assigned once from views located before this constructor runs.
   */
  public ActivityMessageBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvList, LayoutTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.title = title;
  }

  @NonNull
  public static ActivityMessageBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root right away.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBlackListBinding>inflateInternal(inflater, R.layout.X, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMessageBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the inflated root is returned detached.
    return ViewDataBinding.<ActivityMessageBlackListBinding>inflateInternal(inflater, R.layout.X, null, false, component);
  }

  public static ActivityMessageBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBlackListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout.
    return (ActivityMessageBlackListBinding)bind(component, view, R.layout.X);
  }
}
