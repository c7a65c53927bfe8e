/*
 * Declares the abstract binding for the layout R.layout.N6 and holds a public final reference to
 * each view the layout gives an id. The views form per-category sets named At, Like, Notice, Reply
 * and Service, each with an icon, a label, a second text view, a DotTextView, a layout view and a
 * background view. The static bind and inflate overloads hand off to ViewDataBinding, which builds
 * the concrete binding for that layout id, and the result is cast to this type. The concrete class
 * resolves the views and passes them to the constructor, which only stores them.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.DotTextView;

public abstract class WidgetMessageCountBinding extends ViewDataBinding {
  /**
   * Icons for each category; the concrete binding fills these from mapped slots 15, 21, 27, 9 and
   * 3, in declaration order.
   */
  @NonNull
  public final AppCompatImageView ivMessageAt;

  @NonNull
  public final AppCompatImageView ivMessageLike;

  @NonNull
  public final AppCompatImageView ivMessageNotice;

  @NonNull
  public final AppCompatImageView ivMessageReply;

  @NonNull
  public final AppCompatImageView ivMessageService;

  @NonNull
  public final AppCompatTextView tvMessageAt;

  @NonNull
  public final AppCompatTextView tvMessageAtNew;

  @NonNull
  public final AppCompatTextView tvMessageLike;

  @NonNull
  public final AppCompatTextView tvMessageLikeNew;

  @NonNull
  public final AppCompatTextView tvMessageNotice;

  @NonNull
  public final AppCompatTextView tvMessageNoticeNew;

  @NonNull
  public final AppCompatTextView tvMessageReplay;

  @NonNull
  public final AppCompatTextView tvMessageReplayNew;

  @NonNull
  public final AppCompatTextView tvMessageService;

  @NonNull
  public final AppCompatTextView tvMessageServiceNew;

  @NonNull
  public final View viewAtBg;

  @NonNull
  public final View viewLayoutAt;

  @NonNull
  public final View viewLayoutLike;

  @NonNull
  public final View viewLayoutNotice;

  @NonNull
  public final View viewLayoutReply;

  @NonNull
  public final View viewLayoutService;

  @NonNull
  public final View viewLikeBg;

  /**
   * These five fields are typed to the project's DotTextView rather than an AppCompat class; the
   * concrete binding takes them from slots 17, 23, 29, 11 and 5, in declaration order.
   */
  @NonNull
  public final DotTextView viewMessageAtNew;

  @NonNull
  public final DotTextView viewMessageLikeNew;

  @NonNull
  public final DotTextView viewMessageNoticeNew;

  @NonNull
  public final DotTextView viewMessageReplyNew;

  @NonNull
  public final DotTextView viewMessageServiceNew;

  @NonNull
  public final View viewNoticeBg;

  @NonNull
  public final View viewReplyBg;

  @NonNull
  public final View viewServiceBg;

  /**
   * Binds an already inflated view using the default DataBindingComponent set on DataBindingUtil.
   */
  public static WidgetMessageCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * parent supplies layout parameters for the inflated root, and attachToParent decides whether
   * the root is also added to it.
   */
  @NonNull
  public static WidgetMessageCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the library mapping R.layout.N6 to a subclass of this type.
   */
  @Deprecated
  public static WidgetMessageCountBinding bind(@NonNull View view, @Nullable Object component) {
    return (WidgetMessageCountBinding)bind(component, view, R.layout.N6);
  }

  @Deprecated
  @NonNull
  public static WidgetMessageCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return (WidgetMessageCountBinding)inflateInternal(inflater, R.layout.N6, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static WidgetMessageCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetMessageCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (WidgetMessageCountBinding)inflateInternal(inflater, R.layout.N6, null, false, component);
  }

  /**
   * localFieldCount goes to ViewDataBinding to size its observable-field tracking; the concrete
   * binding passes 0 because the layout observes nothing. Argument order here fixes which binding
   * slot each field receives, so it must stay in step with the casts in the concrete class.
   */
  public WidgetMessageCountBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatImageView ivMessageAt, AppCompatImageView ivMessageLike,
      AppCompatImageView ivMessageNotice, AppCompatImageView ivMessageReply,
      AppCompatImageView ivMessageService, AppCompatTextView tvMessageAt,
      AppCompatTextView tvMessageAtNew, AppCompatTextView tvMessageLike,
      AppCompatTextView tvMessageLikeNew, AppCompatTextView tvMessageNotice,
      AppCompatTextView tvMessageNoticeNew, AppCompatTextView tvMessageReplay,
      AppCompatTextView tvMessageReplayNew, AppCompatTextView tvMessageService,
      AppCompatTextView tvMessageServiceNew, View viewAtBg, View viewLayoutAt,
      View viewLayoutLike, View viewLayoutNotice, View viewLayoutReply, View viewLayoutService,
      View viewLikeBg, DotTextView viewMessageAtNew, DotTextView viewMessageLikeNew,
      DotTextView viewMessageNoticeNew, DotTextView viewMessageReplyNew,
      DotTextView viewMessageServiceNew, View viewNoticeBg, View viewReplyBg, View viewServiceBg) {
    super(bindingComponent, root, localFieldCount);
    this.ivMessageAt = ivMessageAt;
    this.ivMessageLike = ivMessageLike;
    this.ivMessageNotice = ivMessageNotice;
    this.ivMessageReply = ivMessageReply;
    this.ivMessageService = ivMessageService;
    this.tvMessageAt = tvMessageAt;
    this.tvMessageAtNew = tvMessageAtNew;
    this.tvMessageLike = tvMessageLike;
    this.tvMessageLikeNew = tvMessageLikeNew;
    this.tvMessageNotice = tvMessageNotice;
    this.tvMessageNoticeNew = tvMessageNoticeNew;
    this.tvMessageReplay = tvMessageReplay;
    this.tvMessageReplayNew = tvMessageReplayNew;
    this.tvMessageService = tvMessageService;
    this.tvMessageServiceNew = tvMessageServiceNew;
    this.viewAtBg = viewAtBg;
    this.viewLayoutAt = viewLayoutAt;
    this.viewLayoutLike = viewLayoutLike;
    this.viewLayoutNotice = viewLayoutNotice;
    this.viewLayoutReply = viewLayoutReply;
    this.viewLayoutService = viewLayoutService;
    this.viewLikeBg = viewLikeBg;
    this.viewMessageAtNew = viewMessageAtNew;
    this.viewMessageLikeNew = viewMessageLikeNew;
    this.viewMessageNoticeNew = viewMessageNoticeNew;
    this.viewMessageReplyNew = viewMessageReplyNew;
    this.viewMessageServiceNew = viewMessageServiceNew;
    this.viewNoticeBg = viewNoticeBg;
    this.viewReplyBg = viewReplyBg;
    this.viewServiceBg = viewServiceBg;
  }
}
