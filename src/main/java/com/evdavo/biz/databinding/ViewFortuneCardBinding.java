/*
 * Gives typed access to the views of layout R.layout.v0: three constraint Groups, images, two
 * Lottie animations, a RecyclerView, a horizontal indicator, text views and plain background
 * views. Each static factory passes that same layout id to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind. The 21 final fields are filled only by a subclass calling the constructor
 * with views in parameter order. Callers show or hide sets of these views through the Group
 * fields, and fill the list through rvFortuneCard. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.HorizontalIndicator;

import evdavo.taobaibai.base.widget.RCImageView;

/**
 * Abstract, so the views are supplied only by a subclass; the layout's root view is kept by
 * ViewDataBinding, not by a field here.
 */
public abstract class ViewFortuneCardBinding extends ViewDataBinding {
  /**
   * Group, groupContent and groupEmpty are ConstraintLayout groups, so changing the visibility of
   * one applies to every view it references in the layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group groupContent;

  @NonNull
  public final Group groupEmpty;

  /**
   * Typed as a text view, not an image view.
   */
  @NonNull
  public final AppCompatTextView ivCardAuthor;

  @NonNull
  public final AppCompatImageView ivCardAvatar;

  /**
   * Typed as the library's RCImageView rather than a plain AppCompatImageView.
   */
  @NonNull
  public final RCImageView ivContentBg;

  @NonNull
  public final AppCompatImageView ivEmpty;

  /**
   * Lottie animation views; playback is started by callers, not by this binding.
   */
  @NonNull
  public final LottieAnimationView lottieShortLine;

  @NonNull
  public final LottieAnimationView lottieShortLine2;

  /**
   * Only the view is exposed here; callers must attach an adapter and layout manager themselves.
   */
  @NonNull
  public final RecyclerView rvFortuneCard;

  @NonNull
  public final AppCompatTextView tvCardMore;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvEmpty;

  /**
   * Plain TextView fields, unlike the AppCompatTextView fields above; callers must use the
   * matching type.
   */
  @NonNull
  public final TextView tvMonthDay;

  @NonNull
  public final TextView tvMonthDay2;

  @NonNull
  public final TextView tvTodayYear;

  @NonNull
  public final TextView tvTodayYear2;

  /**
   * viewDeepBg, viewLine and viewTopBg are typed only as View, so only general View methods can be
   * called on them without a cast.
   */
  @NonNull
  public final View viewDeepBg;

  /**
   * Custom HorizontalIndicator view.
   */
  @NonNull
  public final HorizontalIndicator viewIndicator;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewTopBg;

  /**
   * Takes 21 views and stores each one as passed, with no null check, so a subclass must match
   * this parameter order exactly.
   */
  public ViewFortuneCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group group, Group groupContent, Group groupEmpty, AppCompatTextView ivCardAuthor,
      AppCompatImageView ivCardAvatar, RCImageView ivContentBg, AppCompatImageView ivEmpty,
      LottieAnimationView lottieShortLine, LottieAnimationView lottieShortLine2,
      RecyclerView rvFortuneCard, AppCompatTextView tvCardMore, AppCompatTextView tvContent,
      AppCompatTextView tvEmpty, TextView tvMonthDay, TextView tvMonthDay2, TextView tvTodayYear,
      TextView tvTodayYear2, View viewDeepBg, HorizontalIndicator viewIndicator, View viewLine,
      View viewTopBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.group = group;
    this.groupContent = groupContent;
    this.groupEmpty = groupEmpty;
    this.ivCardAuthor = ivCardAuthor;
    this.ivCardAvatar = ivCardAvatar;
    this.ivContentBg = ivContentBg;
    this.ivEmpty = ivEmpty;
    this.lottieShortLine = lottieShortLine;
    this.lottieShortLine2 = lottieShortLine2;
    this.rvFortuneCard = rvFortuneCard;
    this.tvCardMore = tvCardMore;
    this.tvContent = tvContent;
    this.tvEmpty = tvEmpty;
    this.tvMonthDay = tvMonthDay;
    this.tvMonthDay2 = tvMonthDay2;
    this.tvTodayYear = tvTodayYear;
    this.tvTodayYear2 = tvTodayYear2;
    this.viewDeepBg = viewDeepBg;
    this.viewIndicator = viewIndicator;
    this.viewLine = viewLine;
    this.viewTopBg = viewTopBg;
  }

  @NonNull
  public static ViewFortuneCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFortuneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.v0 under the given parent and adds the inflated root to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewFortuneCardBinding>inflateInternal(inflater, R.layout.v0, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFortuneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload above, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFortuneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, so the inflated card is never attached here.
    return ViewDataBinding.<ViewFortuneCardBinding>inflateInternal(inflater, R.layout.v0, null, false, component);
  }

  public static ViewFortuneCardBinding bind(@NonNull View view) {
    // Binds an already inflated R.layout.v0 view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFortuneCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this layout's type.
    return (ViewFortuneCardBinding)bind(component, view, R.layout.v0);
  }
}
