/*
 * Abstract data-binding holder for layout T1 that exposes nine views. They include a
 * ConstraintLayout container, a RecyclerView placed with a SmartRefreshLayout and a CustomFooter,
 * a ComposeView, a LinearLayout with a count TextView, and two state containers. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with T1, and every bind overload ends in
 * ViewDataBinding.bind with T1. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The constructor only stores views that a subclass such as
 * CommentsLayoutBindingImpl has pulled out of the inflated tree.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.CustomFooter;
import com.evdavo.whitepeachplanet.view.InterceptClickFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class CommentsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final InterceptClickFragment articleStateLayout;

  @NonNull
  public final FrameLayout commentStateView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout layoutCommentRoot;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final CustomFooter smartFooterView;

  @NonNull
  public final TextView tvReplyNum;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields to track. The views
   * are stored as given, so a subclass must pass them in exactly this parameter order.
   */
  public CommentsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InterceptClickFragment articleStateLayout, FrameLayout commentStateView,
      ComposeView composeView, ConstraintLayout layoutCommentRoot, LinearLayout replyLayout,
      RecyclerView rvComment, SmartRefreshLayout smart, CustomFooter smartFooterView,
      TextView tvReplyNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.articleStateLayout = articleStateLayout;
    this.commentStateView = commentStateView;
    this.composeView = composeView;
    this.layoutCommentRoot = layoutCommentRoot;
    this.replyLayout = replyLayout;
    this.rvComment = rvComment;
    this.smart = smart;
    this.smartFooterView = smartFooterView;
    this.tvReplyNum = tvReplyNum;
  }

  @NonNull
  public static CommentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. When attachToRoot is true the inflated tree is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.T1, root, attachToRoot, component);
  }

  @NonNull
  public static CommentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates T1 with no parent, so the result is detached and gets no layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.T1, null, false, component);
  }

  /**
   * Wraps a T1 view tree that already exists, without creating new views.
   */
  public static CommentsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommentsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding produced for layout T1.
    return (CommentsLayoutBinding)bind(component, view, R.layout.T1);
  }
}
