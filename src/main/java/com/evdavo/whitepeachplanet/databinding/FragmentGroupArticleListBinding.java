/*
 * Binds the fragment_group_article_list layout to two typed fields, a RecyclerView and a
 * SmartRefreshLayout. It serves code that inflates that layout or wraps a view already inflated
 * from it. The overloads without a component fetch DataBindingUtil's default component and hand it
 * to the deprecated component-taking overloads. Those call the ViewDataBinding helpers with this
 * layout's resource id and cast the result to this type. Both view fields are final and assigned
 * only in the constructor.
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

public abstract class FragmentGroupArticleListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smart;

  /**
   * Stores the views supplied by the concrete subclass; _localFieldCount goes to the base class so
   * it can size its tracking of observable fields.
   */
  public FragmentGroupArticleListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerview, SmartRefreshLayout smart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.smart = smart;
  }

  public static FragmentGroupArticleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupArticleListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentGroupArticleListBinding)bind(component, view, R.layout.fragment_group_article_list);
  }

  @Deprecated
  @NonNull
  public static FragmentGroupArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGroupArticleListBinding)inflateInternal(inflater, R.layout.fragment_group_article_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root comes back detached and without
    // layout params from a parent.
    return (FragmentGroupArticleListBinding)inflateInternal(inflater, R.layout.fragment_group_article_list, null, false, component);
  }
}
