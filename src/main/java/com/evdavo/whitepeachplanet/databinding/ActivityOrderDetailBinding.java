/*
 * Declares the typed view holder for the order detail layout: one public final field for each view
 * the screen reads, plus the included title binding, all assigned once in the constructor.
 * Instances come from the static bind and inflate methods, which pass R.layout.h0 to the
 * ViewDataBinding base helpers; a concrete subclass supplies the actual views. The overloads
 * without a component argument delegate to the @Deprecated ones with
 * DataBindingUtil.getDefaultComponent(), so every path ends in either bind(component, view, id) or
 * inflateInternal(...).
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.OrderActionView;
import com.evdavo.whitepeachplanet.view.compose.UserTagView;

/**
 * Abstract so that callers depend only on the field set; the subclass decides how the views are
 * located and how rebinding runs.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCheckFinish;

  @NonNull
  public final ImageView ivCheckProcess;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as TextView despite the iv prefix, so callers set text on it, not an image.
   */
  @NonNull
  public final TextView ivOrderUserName;

  @NonNull
  public final ImageView ivPrompt;

  @NonNull
  public final ImageView ivRefund;

  @NonNull
  public final View lineCheckFinish;

  @NonNull
  public final View lineCheckProcess;

  @NonNull
  public final LinearLayout llActualMoney;

  /**
   * A custom UserTagView, not a LinearLayout, so only that view's own API applies here.
   */
  @NonNull
  public final UserTagView llAstrologer;

  @NonNull
  public final LinearLayout llCancelReason;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llCommentContent;

  @NonNull
  public final LinearLayout llConsultQuestion;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llPay;

  /**
   * RadioGroup holding rbPayAli and rbPayWx; reading the checked choice goes through this group.
   */
  @NonNull
  public final RadioGroup llPayGroup;

  @NonNull
  public final LinearLayout llPrompt;

  @NonNull
  public final LinearLayout llRefund;

  @NonNull
  public final LinearLayout llRefundMoney;

  @NonNull
  public final LinearLayout llRefundReason;

  @NonNull
  public final LinearLayout llReviewResponse;

  @NonNull
  public final RadioButton rbPayAli;

  @NonNull
  public final RadioButton rbPayWx;

  @NonNull
  public final RecyclerView recyclerViewStar;

  /**
   * StateLayout from com.drake.statelayout, wrapping content whose display state the screen
   * switches.
   */
  @NonNull
  public final StateLayout stateLayout;

  /**
   * A nested binding for the included title layout rather than a view; its own fields give access
   * to the title's views.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView tvBookTime;

  @NonNull
  public final TextView tvCancelReason;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentState;

  @NonNull
  public final TextView tvConsultDirection;

  @NonNull
  public final TextView tvConsultPerson;

  @NonNull
  public final TextView tvConsultQuestion;

  @NonNull
  public final TextView tvConsultTime;

  @NonNull
  public final TextView tvFinalMoney;

  @NonNull
  public final TextView tvOrderMoney;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final TextView tvRefund;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundTime;

  @NonNull
  public final TextView tvResponse;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTimeout;

  @NonNull
  public final TextView tvType;

  /**
   * Custom OrderActionView; like every field here it is non-null, so the layout must always
   * contain it.
   */
  @NonNull
  public final OrderActionView viewOrderAction;

  /**
   * Argument order must match the order in which the subclass casts its bindings array; swapping
   * two arguments of the same type would compile but point a field at the wrong view.
   */
  public ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCheckFinish, ImageView ivCheckProcess, ImageView ivHead, TextView ivOrderUserName,
      ImageView ivPrompt, ImageView ivRefund, View lineCheckFinish, View lineCheckProcess,
      LinearLayout llActualMoney, UserTagView llAstrologer, LinearLayout llCancelReason,
      LinearLayout llComment, LinearLayout llCommentContent, LinearLayout llConsultQuestion,
      LinearLayout llGuide, LinearLayout llHead, LinearLayout llPay, RadioGroup llPayGroup,
      LinearLayout llPrompt, LinearLayout llRefund, LinearLayout llRefundMoney,
      LinearLayout llRefundReason, LinearLayout llReviewResponse, RadioButton rbPayAli,
      RadioButton rbPayWx, RecyclerView recyclerViewStar, StateLayout stateLayout,
      LayoutTitleBinding title, TextView tvBookTime, TextView tvCancelReason, TextView tvCancelTime,
      TextView tvCommentContent, TextView tvCommentState, TextView tvConsultDirection,
      TextView tvConsultPerson, TextView tvConsultQuestion, TextView tvConsultTime,
      TextView tvFinalMoney, TextView tvOrderMoney, TextView tvOrderTime, TextView tvPayTime,
      TextView tvPrompt, TextView tvRefund, TextView tvRefundMoney, TextView tvRefundReason,
      TextView tvRefundTime, TextView tvResponse, TextView tvReview, TextView tvState,
      TextView tvTimeout, TextView tvType, OrderActionView viewOrderAction) {
    // _localFieldCount tells the base class how many observable fields or nested bindings this
    // binding listens to.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckFinish = ivCheckFinish;
    this.ivCheckProcess = ivCheckProcess;
    this.ivHead = ivHead;
    this.ivOrderUserName = ivOrderUserName;
    this.ivPrompt = ivPrompt;
    this.ivRefund = ivRefund;
    this.lineCheckFinish = lineCheckFinish;
    this.lineCheckProcess = lineCheckProcess;
    this.llActualMoney = llActualMoney;
    this.llAstrologer = llAstrologer;
    this.llCancelReason = llCancelReason;
    this.llComment = llComment;
    this.llCommentContent = llCommentContent;
    this.llConsultQuestion = llConsultQuestion;
    this.llGuide = llGuide;
    this.llHead = llHead;
    this.llPay = llPay;
    this.llPayGroup = llPayGroup;
    this.llPrompt = llPrompt;
    this.llRefund = llRefund;
    this.llRefundMoney = llRefundMoney;
    this.llRefundReason = llRefundReason;
    this.llReviewResponse = llReviewResponse;
    this.rbPayAli = rbPayAli;
    this.rbPayWx = rbPayWx;
    this.recyclerViewStar = recyclerViewStar;
    this.stateLayout = stateLayout;
    this.title = title;
    this.tvBookTime = tvBookTime;
    this.tvCancelReason = tvCancelReason;
    this.tvCancelTime = tvCancelTime;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentState = tvCommentState;
    this.tvConsultDirection = tvConsultDirection;
    this.tvConsultPerson = tvConsultPerson;
    this.tvConsultQuestion = tvConsultQuestion;
    this.tvConsultTime = tvConsultTime;
    this.tvFinalMoney = tvFinalMoney;
    this.tvOrderMoney = tvOrderMoney;
    this.tvOrderTime = tvOrderTime;
    this.tvPayTime = tvPayTime;
    this.tvPrompt = tvPrompt;
    this.tvRefund = tvRefund;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundTime = tvRefundTime;
    this.tvResponse = tvResponse;
    this.tvReview = tvReview;
    this.tvState = tvState;
    this.tvTimeout = tvTimeout;
    this.tvType = tvType;
    this.viewOrderAction = viewOrderAction;
  }

  /**
   * Binds an already inflated view tree using the default component; the view must be the root of
   * the R.layout.h0 layout.
   */
  public static ActivityOrderDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout and, when attachToRoot is true, adds it to root; root may be null, in
   * which case no layout params come from a parent.
   */
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result, so a view that belongs to another layout would fail here with a
    // ClassCastException.
    return (ActivityOrderDetailBinding)bind(component, view, R.layout.h0);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.h0 and builds the binding in one step, using component for
    // binding adapters.
    return (ActivityOrderDetailBinding)inflateInternal(inflater, R.layout.h0, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for cases with no parent: it goes through the overload that passes a null root
    // and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the returned root view is detached and the caller
    // must add it to a parent.
    return (ActivityOrderDetailBinding)inflateInternal(inflater, R.layout.h0, null, false, component);
  }
}
