/*
 * Declares the binding type for the comment detail row. It exposes fourteen public views (six
 * ImageViews, a LinearLayout, six TextViews and an HtmlLoaderTextView) plus a ChildReply value.
 * The constructor only stores the views it is given. The static inflate and bind methods create
 * instances from the layout resource through ViewDataBinding, and the subclass supplies setData.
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

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.ChildReply;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;

public abstract class AdapterCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCommentAuthor;

  @NonNull
  public final ImageView imgReplyAuthor;

  @NonNull
  public final ImageView ivAstrolabe;

  @NonNull
  public final ImageView ivDian;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llDian;

  @NonNull
  public final TextView noMoreDataTextView;

  @NonNull
  public final HtmlLoaderTextView tvContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvReplyName;

  @NonNull
  public final TextView tvTime;

  /**
   * Holds the value last passed to the subclass's setData; getData returns it unchanged, null
   * included.
   */
  @Bindable
  protected ChildReply mData;

  /**
   * Views are assigned by position, so callers must pass them in exactly this sequence. Swapping
   * two arguments of the same type would silently put views into the wrong fields.
   */
  public AdapterCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCommentAuthor, ImageView imgReplyAuthor, ImageView ivAstrolabe, ImageView ivDian, ImageView ivHead, ImageView ivMore, LinearLayout llDian, TextView noMoreDataTextView, HtmlLoaderTextView tvContent, TextView tvLike, TextView tvName, TextView tvReply, TextView tvReplyName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCommentAuthor = imgCommentAuthor;
    this.imgReplyAuthor = imgReplyAuthor;
    this.ivAstrolabe = ivAstrolabe;
    this.ivDian = ivDian;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.llDian = llDian;
    this.noMoreDataTextView = noMoreDataTextView;
    this.tvContent = tvContent;
    this.tvLike = tvLike;
    this.tvName = tvName;
    this.tvReply = tvReply;
    this.tvReplyName = tvReplyName;
    this.tvTime = tvTime;
  }

  public abstract void setData(@Nullable ChildReply data);

  @Nullable
  public ChildReply getData() {
    return this.mData;
  }

  @NonNull
  public static AdapterCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the deprecated overload, which does
    // the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root. root may be null, as the
    // parentless overloads below pass.
    return ViewDataBinding.<AdapterCommentDetailBinding>inflateInternal(inflater, R.layout.T0, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCommentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the row is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<AdapterCommentDetailBinding>inflateInternal(inflater, R.layout.T0, null, false, component);
  }

  public static AdapterCommentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCommentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view of this layout; the cast expects the binding created for that
    // layout.
    return (AdapterCommentDetailBinding)bind(component, view, R.layout.T0);
  }
}
