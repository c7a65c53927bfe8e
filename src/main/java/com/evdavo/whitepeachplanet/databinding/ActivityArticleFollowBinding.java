/*
 * Exposes three views of layout R.layout.e: a StateLayout, a SmartRefreshLayout and a
 * RecyclerView. Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.e,
 * and every bind overload ends in the base bind with the same id. Overloads without a component
 * use DataBindingUtil.getDefaultComponent(), and the runtime returns the subclass that fills the
 * fields.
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

public abstract class ActivityArticleFollowBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smart2;

  @NonNull
  public final StateLayout stateLayoutRecommend;

  /**
   * Fields are stored as passed, in parameter order; ActivityArticleFollowBindingImpl passes the
   * layout's root as stateLayoutRecommend.
   */
  public ActivityArticleFollowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout smart2,
      StateLayout stateLayoutRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smart2 = smart2;
    this.stateLayoutRecommend = stateLayoutRecommend;
  }

  @NonNull
  public static ActivityArticleFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticleFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArticleFollowBinding>inflateInternal(inflater, R.layout.e, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArticleFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticleFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached tree without parent layout parameters.
    return ViewDataBinding.<ActivityArticleFollowBinding>inflateInternal(inflater, R.layout.e, null, false, component);
  }

  public static ActivityArticleFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticleFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an R.layout.e tree, since the base bind resolves the binding by
    // that id.
    return (ActivityArticleFollowBinding)bind(component, view, R.layout.e);
  }
}
