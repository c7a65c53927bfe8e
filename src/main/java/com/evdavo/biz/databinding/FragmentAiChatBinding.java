/*
 * Declares the typed view fields of the AI chat fragment layout and the static entry points that
 * create a binding for it. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * layout J, and the bind overloads in ViewDataBinding.bind with the same layout; the overloads
 * without a component argument pass DataBindingUtil's default component. The concrete subclass
 * supplies every view through the constructor, so its casts must follow this constructor's
 * parameter order. Each field is final and assigned once, so the view references stay fixed for
 * the binding's life.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.AIChatView;
import com.evdavo.whitepeachplanet.ui.widget.DragTextView;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentAiChatBinding extends ViewDataBinding {
  @NonNull
  public final AIChatView aiChatRecycler;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatEditText etChatInput;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final DragTextView ivLogs;

  @NonNull
  public final AppCompatImageView ivMainDocument;

  @NonNull
  public final AppCompatImageView ivMainSetting;

  @NonNull
  public final AppCompatImageView ivNewChat;

  @NonNull
  public final ConstraintLayout llBottomLine;

  @NonNull
  public final View llStream;

  @NonNull
  public final View llTopTitle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final PlantToolBarLayout tlTop;

  @NonNull
  public final AppCompatImageView tvChatSend;

  @NonNull
  public final AppCompatImageView tvChatStop;

  @NonNull
  public final TextView tvTips;

  /**
   * Parameter order is the contract with FragmentAiChatBindingImpl, which passes array slots 8, 0,
   * 12, 11, 3, 16 and so on in exactly this order; for example aiChatRecycler receives
   * bindings[8], the slot given to id a in that class's table.
   */
  public FragmentAiChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AIChatView aiChatRecycler, ConstraintLayout clRoot, AppCompatEditText etChatInput,
      FrameLayout flContainer, ImageView ivBack, DragTextView ivLogs,
      AppCompatImageView ivMainDocument, AppCompatImageView ivMainSetting,
      AppCompatImageView ivNewChat, ConstraintLayout llBottomLine, View llStream, View llTopTitle,
      SmartRefreshLayout refreshLayout, PlantToolBarLayout tlTop, AppCompatImageView tvChatSend,
      AppCompatImageView tvChatStop, TextView tvTips) {
    // The subclass passes 0 here because the layout has no observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.aiChatRecycler = aiChatRecycler;
    this.clRoot = clRoot;
    this.etChatInput = etChatInput;
    this.flContainer = flContainer;
    this.ivBack = ivBack;
    this.ivLogs = ivLogs;
    this.ivMainDocument = ivMainDocument;
    this.ivMainSetting = ivMainSetting;
    this.ivNewChat = ivNewChat;
    this.llBottomLine = llBottomLine;
    this.llStream = llStream;
    this.llTopTitle = llTopTitle;
    this.refreshLayout = refreshLayout;
    this.tlTop = tlTop;
    this.tvChatSend = tvChatSend;
    this.tvChatStop = tvChatStop;
    this.tvTips = tvTips;
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The result is cast to this type, which holds because layout J is the layout this binding
    // belongs to.
    return (FragmentAiChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.J, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentAiChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentAiChatBinding) ViewDataBinding.inflateInternal(inflater, R.layout.J, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view hierarchy of layout J instead of inflating a new one.
   */
  public static FragmentAiChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAiChatBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Passing layout J lets the binding lookup pick this binding type for the given view before
    // the cast.
    return (FragmentAiChatBinding)bind(bindingComponent, view, R.layout.J);
  }
}
