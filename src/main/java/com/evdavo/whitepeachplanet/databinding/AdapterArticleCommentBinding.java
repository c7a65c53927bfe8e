/*
 * Exposes the eighteen views of the comment item layout C0 as final public fields and holds one
 * bindable Comment, mData. Subclasses supply setData, which stores the comment and schedules a
 * rebind, while getData returns whatever was last stored, possibly null. Instances come from the
 * static inflate overloads, which inflate C0 and map its views, or from bind, which wraps a view
 * already inflated from C0. Overloads without a component argument pass the default binding
 * component.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.Comment;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;

public abstract class AdapterArticleCommentBinding extends ViewDataBinding {
  @NonNull
  public final HtmlLoaderTextView assistTextView;

  @NonNull
  public final LinearLayout commentContentLayout;

  @NonNull
  public final LinearLayout commentMoreLayout;

  @NonNull
  public final HtmlLoaderTextView content;

  @NonNull
  public final ImageView ivDian;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llContentMore;

  @NonNull
  public final LinearLayout llDian;

  @NonNull
  public final LinearLayout llReply;

  @NonNull
  public final TextView noMoreDataTextView;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCommentMore;

  @NonNull
  public final TextView tvContentMore;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @Bindable
  protected Comment mData;

  /**
   * Receives the views in the order mapBindings found them. The argument order must match the
   * subclass's casts, since each mapped slot is cast to the type of the parameter it fills.
   */
  public AdapterArticleCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, HtmlLoaderTextView assistTextView, LinearLayout commentContentLayout, LinearLayout commentMoreLayout, HtmlLoaderTextView content, ImageView ivDian, ImageView ivHead, ImageView ivMore, LinearLayout llComment, LinearLayout llContentMore, LinearLayout llDian, LinearLayout llReply, TextView noMoreDataTextView, RecyclerView recyclerview, TextView tvCommentMore, TextView tvContentMore, TextView tvLike, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.assistTextView = assistTextView;
    this.commentContentLayout = commentContentLayout;
    this.commentMoreLayout = commentMoreLayout;
    this.content = content;
    this.ivDian = ivDian;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.llComment = llComment;
    this.llContentMore = llContentMore;
    this.llDian = llDian;
    this.llReply = llReply;
    this.noMoreDataTextView = noMoreDataTextView;
    this.recyclerview = recyclerview;
    this.tvCommentMore = tvCommentMore;
    this.tvContentMore = tvContentMore;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  /**
   * A null comment is accepted. Implementations store the value in mData and schedule a rebind.
   */
  public abstract void setData(@Nullable Comment data);

  @Nullable
  public Comment getData() {
    return this.mData;
  }

  @NonNull
  public static AdapterArticleCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Reuses the component-taking overload with the default component, so both paths build the
    // same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterArticleCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterArticleCommentBinding>inflateInternal(inflater, R.layout.C0, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterArticleCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterArticleCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller must add the returned root to a
    // container itself.
    return ViewDataBinding.<AdapterArticleCommentBinding>inflateInternal(inflater, R.layout.C0, null, false, component);
  }

  public static AdapterArticleCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterArticleCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast to this type.
    return (AdapterArticleCommentBinding)bind(component, view, R.layout.C0);
  }
}
