/*
 * Holds typed, final references to the views of layout R.layout.w0 and offers static factories
 * that either inflate that layout or attach to a root view already inflated from it. Every inflate
 * path ends in ViewDataBinding.inflateInternal and every bind path in ViewDataBinding.bind, both
 * keyed by R.layout.w0. The result is cast to this abstract type, so a concrete subclass supplies
 * the bind logic. The overloads without a component pass DataBindingUtil.getDefaultComponent() and
 * delegate to the @Deprecated component-taking variants, so those variants are where the real work
 * happens.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public abstract class ViewFortuneCardProBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View btnWish;

  @NonNull
  public final ConstraintLayout clFortuneData;

  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ImageView imageView;

  /**
   * Unlike the other fields this is a nested binding for an included layout, not a View. The
   * subclass forwards invalidation, rebinding and the lifecycle owner to it alongside its own
   * state.
   */
  @NonNull
  public final EmptyFortuneRecordBinding includeEmptyRecord;

  @NonNull
  public final AppCompatImageView ivContentBg;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivFortuneCard;

  @NonNull
  public final TextView textViewWeekEn;

  @NonNull
  public final TextView textviewWeekCn;

  @NonNull
  public final AppCompatTextView tvCardDesc;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvEmpty;

  @NonNull
  public final AppCompatTextView tvFateDate;

  @NonNull
  public final AppCompatTextView tvFateDay;

  @NonNull
  public final TextView tvFortuneLunar;

  @NonNull
  public final AppCompatTextView tvWish;

  @NonNull
  public final View vBottomLine;

  @NonNull
  public final View vBottomLine01;

  @NonNull
  public final View viewDeepBg;

  @NonNull
  public final View viewTopBg;

  @NonNull
  public final View viewTopBg2;

  public ViewFortuneCardProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View btnWish, ConstraintLayout clFortuneData, Group groupEmpty,
      ImageView imageView, EmptyFortuneRecordBinding includeEmptyRecord,
      AppCompatImageView ivContentBg, AppCompatImageView ivEmpty, AppCompatImageView ivFortuneCard,
      TextView textViewWeekEn, TextView textviewWeekCn, AppCompatTextView tvCardDesc,
      AppCompatTextView tvContent, AppCompatTextView tvEmpty, AppCompatTextView tvFateDate,
      AppCompatTextView tvFateDay, TextView tvFortuneLunar, AppCompatTextView tvWish, View vBottomLine,
      View vBottomLine01, View viewDeepBg, View viewTopBg, View viewTopBg2) {
    // _localFieldCount tells the base class how many observable slots to track. Each argument
    // after it is stored once here and never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.btnWish = btnWish;
    this.clFortuneData = clFortuneData;
    this.groupEmpty = groupEmpty;
    this.imageView = imageView;
    this.includeEmptyRecord = includeEmptyRecord;
    this.ivContentBg = ivContentBg;
    this.ivEmpty = ivEmpty;
    this.ivFortuneCard = ivFortuneCard;
    this.textViewWeekEn = textViewWeekEn;
    this.textviewWeekCn = textviewWeekCn;
    this.tvCardDesc = tvCardDesc;
    this.tvContent = tvContent;
    this.tvEmpty = tvEmpty;
    this.tvFateDate = tvFateDate;
    this.tvFateDay = tvFateDay;
    this.tvFortuneLunar = tvFortuneLunar;
    this.tvWish = tvWish;
    this.vBottomLine = vBottomLine;
    this.vBottomLine01 = vBottomLine01;
    this.viewDeepBg = viewDeepBg;
    this.viewTopBg = viewTopBg;
    this.viewTopBg2 = viewTopBg2;
  }

  @NonNull
  public static ViewFortuneCardProBinding inflateView(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and its XML layout parameters are not
    // resolved against any container.
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewFortuneCardProBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewFortuneCardProBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The root is added to parent only when attachToParent is true. A non-null parent with false
    // is still used to read the root's layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.w0, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewFortuneCardProBinding inflateViewWithComponent(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.w0, null, false, component);
  }

  /**
   * view must be the root of a hierarchy inflated from R.layout.w0, since the lookup in
   * bindViewWithComponent is keyed by that layout ID.
   */
  public static ViewFortuneCardProBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFortuneCardProBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    // bind returns a ViewDataBinding built for R.layout.w0, and this cast relies on that binding
    // being a subclass of this type.
    return (ViewFortuneCardProBinding)bind(component, view, R.layout.w0);
  }
}
