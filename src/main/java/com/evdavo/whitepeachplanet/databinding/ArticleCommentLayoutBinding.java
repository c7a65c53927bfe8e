/*
 * Declares the data-binding holder for the article comment screen. Its public final fields expose
 * each view that has an id, plus the binding of an included head layout, and they are filled once
 * by a generated subclass's constructor. The two- and three-argument inflate overloads supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal with layout R.layout.I1. The bind overloads forward the same way
 * to the base bind, and the data-binding runtime picks the concrete subclass for that layout id,
 * so callers only ever hold this abstract type.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.CustomFooter;
import com.evdavo.whitepeachplanet.view.PayButtonWidget;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ArticleCommentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHeadGroup;

  @NonNull
  public final FrameLayout commentStateView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Holds a binding rather than a view: the included head layout's root is wrapped with
   * LayoutArticleDetailHeadBinding.bind by the subclass, so its own views are reached through this
   * object.
   */
  @NonNull
  public final LayoutArticleDetailHeadBinding head;

  @NonNull
  public final ImageView headConstellationImage;

  @NonNull
  public final TextView headConstellationTextView;

  @NonNull
  public final ConstraintLayout layoutCommentRoot;

  @NonNull
  public final PayButtonWidget payArticleBtn;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final CustomFooter smartFooterView;

  @NonNull
  public final TextView tvCommentSort;

  @NonNull
  public final TextView tvReplyNum;

  @NonNull
  public final View viewCommentDivider;

  @NonNull
  public final View viewCommentPaddingBottom;

  @NonNull
  public final LinearLayout viewGroupBg;

  /**
   * Receives views that the subclass has already found in the inflated tree and stores them
   * unchecked, so each argument must arrive in exactly this parameter order; _localFieldCount is
   * handed to the base class to size its table of observed fields.
   */
  public ArticleCommentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHeadGroup, FrameLayout commentStateView, ComposeView composeView,
      FrameLayout flContent, LayoutArticleDetailHeadBinding head, ImageView headConstellationImage,
      TextView headConstellationTextView, ConstraintLayout layoutCommentRoot,
      PayButtonWidget payArticleBtn, LinearLayout replyLayout, RecyclerView rvComment,
      RecyclerView rvTags, NestedScrollView scrollView, SmartRefreshLayout smart,
      CustomFooter smartFooterView, TextView tvCommentSort, TextView tvReplyNum,
      View viewCommentDivider, View viewCommentPaddingBottom, LinearLayout viewGroupBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clHeadGroup = clHeadGroup;
    this.commentStateView = commentStateView;
    this.composeView = composeView;
    this.flContent = flContent;
    this.head = head;
    this.headConstellationImage = headConstellationImage;
    this.headConstellationTextView = headConstellationTextView;
    this.layoutCommentRoot = layoutCommentRoot;
    this.payArticleBtn = payArticleBtn;
    this.replyLayout = replyLayout;
    this.rvComment = rvComment;
    this.rvTags = rvTags;
    this.scrollView = scrollView;
    this.smart = smart;
    this.smartFooterView = smartFooterView;
    this.tvCommentSort = tvCommentSort;
    this.tvReplyNum = tvReplyNum;
    this.viewCommentDivider = viewCommentDivider;
    this.viewCommentPaddingBottom = viewCommentPaddingBottom;
    this.viewGroupBg = viewGroupBg;
  }

  @NonNull
  public static ArticleCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever component was set on DataBindingUtil, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArticleCommentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same defaulting as above, but goes through the overload that inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ArticleCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, without layout params from
    // a parent; the caller must add it to a container.
    return ViewDataBinding.<ArticleCommentLayoutBinding>inflateInternal(inflater, R.layout.I1, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ArticleCommentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates R.layout.I1 into root's context and, when attachToRoot is true, adds
    // the new tree to root before returning its binding.
    return ViewDataBinding.<ArticleCommentLayoutBinding>inflateInternal(inflater, R.layout.I1, root, attachToRoot, component);
  }

  public static ArticleCommentLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleCommentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an already inflated view by layout id R.layout.I1; the view is
    // expected to come from that layout for the cast to hold.
    return (ArticleCommentLayoutBinding)bind(component, view, R.layout.I1);
  }
}
