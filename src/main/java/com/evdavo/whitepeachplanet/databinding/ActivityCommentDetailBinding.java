/*
 * Declares the typed fields of a comment-detail screen and the static inflate and bind helpers
 * that all target layout R.layout.r. The fields mix platform views, Compose and custom views with
 * two included bindings, a comment footer and a title. The constructor only stores what the
 * runtime has already resolved, so every field is fixed once the binding exists. Each factory
 * returns the concrete subclass that the data binding runtime maps to this layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.CustomFooter;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;
import com.evdavo.whitepeachplanet.view.InterceptClickFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final InterceptClickFragment commentDeleteLayout;

  @NonNull
  public final FrameLayout commentStateView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final HtmlLoaderTextView content;

  /**
   * This is a nested binding for an included footer layout, not a view, so its own views are
   * reached through it.
   */
  @NonNull
  public final LayoutCommentFooterBinding foot;

  @NonNull
  public final ImageView ivAstrolabe;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDian2;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llCollect;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDian2;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final CustomFooter smartFooterView;

  /**
   * Like foot, this is an included binding whose views sit one level down.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvCommentSort;

  @NonNull
  public final TextView tvLike2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyNum;

  /**
   * The runtime supplies every view and include in this order, and a mismatch here would bind the
   * wrong view to a field.
   */
  public ActivityCommentDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InterceptClickFragment commentDeleteLayout, FrameLayout commentStateView,
      ComposeView composeView, HtmlLoaderTextView content, LayoutCommentFooterBinding foot,
      ImageView ivAstrolabe, ImageView ivCollect, ImageView ivDian2, ImageView ivHead,
      LinearLayout llCollect, LinearLayout llComment, LinearLayout llDian2,
      RecyclerView recyclerview, SmartRefreshLayout smart, CustomFooter smartFooterView,
      LayoutTitleBinding title, TextView tvAuthor, TextView tvCommentSort, TextView tvLike2,
      TextView tvName, TextView tvReply, TextView tvReplyNum) {
    // The local field count lets the base class size its observer slots before any field is
    // watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentDeleteLayout = commentDeleteLayout;
    this.commentStateView = commentStateView;
    this.composeView = composeView;
    this.content = content;
    this.foot = foot;
    this.ivAstrolabe = ivAstrolabe;
    this.ivCollect = ivCollect;
    this.ivDian2 = ivDian2;
    this.ivHead = ivHead;
    this.llCollect = llCollect;
    this.llComment = llComment;
    this.llDian2 = llDian2;
    this.recyclerview = recyclerview;
    this.smart = smart;
    this.smartFooterView = smartFooterView;
    this.title = title;
    this.tvAuthor = tvAuthor;
    this.tvCommentSort = tvCommentSort;
    this.tvLike2 = tvLike2;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvReplyNum = tvReplyNum;
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates r and builds the mapped subclass, which also creates both included
    // bindings.
    return ViewDataBinding.<ActivityCommentDetailBinding>inflateInternal(inflater, R.layout.r, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the root is left unattached and gets no parent layout
    // parameters.
    return ViewDataBinding.<ActivityCommentDetailBinding>inflateInternal(inflater, R.layout.r, null, false, component);
  }

  public static ActivityCommentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view was inflated from layout r.
    return (ActivityCommentDetailBinding)bind(component, view, R.layout.r);
  }
}
