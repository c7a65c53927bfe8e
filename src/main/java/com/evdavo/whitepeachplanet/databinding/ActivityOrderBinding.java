/*
 * Exposes the views of layout R.layout.g0 as public final fields and offers static bind and
 * inflate entry points for that layout. Each field is set once, in the constructor, which the
 * concrete subclass calls with views taken from the inflated tree, so callers read fields instead
 * of calling findViewById. The short overloads supply DataBindingUtil's default component and
 * delegate to the deprecated ones. Those call the ViewDataBinding helpers with R.layout.g0 and
 * cast the result to this type.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.CalendarView;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

public abstract class ActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addRefereeArrowImage;

  @NonNull
  public final ConstraintLayout addRefereeLayout;

  @NonNull
  public final TextView addRefereeTv;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final CalendarView curMonthCalendarView;

  @NonNull
  public final ImageView expandImage;

  @NonNull
  public final ConstraintLayout expandLayout;

  @NonNull
  public final TextView expandTv;

  @NonNull
  public final ConstraintLayout guideDirectionLayout;

  @NonNull
  public final RecyclerView guideDirectionRv;

  @NonNull
  public final TextView guideDirectionTitleTv;

  @NonNull
  public final TextView guideQuestionContentTv;

  @NonNull
  public final ImageView guideQuestionImageView;

  @NonNull
  public final ConstraintLayout guideQuestionLayout;

  @NonNull
  public final TextView guideQuestionTitleTv;

  @NonNull
  public final ConstraintLayout guideWayLayout;

  @NonNull
  public final RecyclerView guideWayRv;

  @NonNull
  public final TextView guideWayTitleTv;

  @NonNull
  public final ImageView ivAmount;

  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final CalendarView nextMonthCalendarView;

  @NonNull
  public final CalendarView nextNextMonthCalendarView;

  @NonNull
  public final TextView orderTimeDescriptionTv;

  @NonNull
  public final LinearLayout orderTimeLayout;

  @NonNull
  public final TextView orderTimeTitleTv;

  @NonNull
  public final RecyclerView orderTypeRv;

  /**
   * Typed as the app's own toolbar view. The subclass casts the view in its slot to this type, so
   * a view of another type there would throw ClassCastException.
   */
  @NonNull
  public final PlantToolBarLayout pblTop;

  @NonNull
  public final LinearLayout pinLayout;

  @NonNull
  public final TextView pinOrderTimeDescriptionTv;

  @NonNull
  public final TextView pinOrderTimeTitleTv;

  @NonNull
  public final TextView pinSelectTimeRangeTv;

  @NonNull
  public final RecyclerView pinWeekDayRv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ConstraintLayout refereeLayout;

  @NonNull
  public final TextView refereeNumberTv;

  @NonNull
  public final RecyclerView refereeRv;

  @NonNull
  public final RecyclerView refereeSelectRv;

  @NonNull
  public final TextView refereeTitleTv;

  /**
   * Typed only as View, so callers need a cast to reach any widget-specific methods.
   */
  @NonNull
  public final View secondBg;

  @NonNull
  public final TextView selectTimeRangeTv;

  @NonNull
  public final AppCompatButton submitBtn;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ConstraintLayout topBg;

  @NonNull
  public final TextView tvRefundRule;

  @NonNull
  public final RecyclerView weekDayRv;

  /**
   * Takes 46 views after the component, root and local field count, which go straight to
   * ViewDataBinding, and copies each view into its same-named field. Arguments are positional: if
   * two TextView parameters were swapped here but not in the subclass's super call, the code would
   * still compile, yet both views would end up in the wrong fields.
   */
  public ActivityOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addRefereeArrowImage, ConstraintLayout addRefereeLayout, TextView addRefereeTv,
      ImageView backImg, ConstraintLayout bottomLayout, CalendarView curMonthCalendarView,
      ImageView expandImage, ConstraintLayout expandLayout, TextView expandTv,
      ConstraintLayout guideDirectionLayout, RecyclerView guideDirectionRv,
      TextView guideDirectionTitleTv, TextView guideQuestionContentTv,
      ImageView guideQuestionImageView, ConstraintLayout guideQuestionLayout,
      TextView guideQuestionTitleTv, ConstraintLayout guideWayLayout, RecyclerView guideWayRv,
      TextView guideWayTitleTv, ImageView ivAmount, NestedScrollView nestScrollView,
      CalendarView nextMonthCalendarView, CalendarView nextNextMonthCalendarView,
      TextView orderTimeDescriptionTv, LinearLayout orderTimeLayout, TextView orderTimeTitleTv,
      RecyclerView orderTypeRv, PlantToolBarLayout pblTop, LinearLayout pinLayout,
      TextView pinOrderTimeDescriptionTv, TextView pinOrderTimeTitleTv,
      TextView pinSelectTimeRangeTv, RecyclerView pinWeekDayRv, TextView priceTv,
      ConstraintLayout refereeLayout, TextView refereeNumberTv, RecyclerView refereeRv,
      RecyclerView refereeSelectRv, TextView refereeTitleTv, View secondBg,
      TextView selectTimeRangeTv, AppCompatButton submitBtn, TextView titleTv,
      ConstraintLayout topBg, TextView tvRefundRule, RecyclerView weekDayRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addRefereeArrowImage = addRefereeArrowImage;
    this.addRefereeLayout = addRefereeLayout;
    this.addRefereeTv = addRefereeTv;
    this.backImg = backImg;
    this.bottomLayout = bottomLayout;
    this.curMonthCalendarView = curMonthCalendarView;
    this.expandImage = expandImage;
    this.expandLayout = expandLayout;
    this.expandTv = expandTv;
    this.guideDirectionLayout = guideDirectionLayout;
    this.guideDirectionRv = guideDirectionRv;
    this.guideDirectionTitleTv = guideDirectionTitleTv;
    this.guideQuestionContentTv = guideQuestionContentTv;
    this.guideQuestionImageView = guideQuestionImageView;
    this.guideQuestionLayout = guideQuestionLayout;
    this.guideQuestionTitleTv = guideQuestionTitleTv;
    this.guideWayLayout = guideWayLayout;
    this.guideWayRv = guideWayRv;
    this.guideWayTitleTv = guideWayTitleTv;
    this.ivAmount = ivAmount;
    this.nestScrollView = nestScrollView;
    this.nextMonthCalendarView = nextMonthCalendarView;
    this.nextNextMonthCalendarView = nextNextMonthCalendarView;
    this.orderTimeDescriptionTv = orderTimeDescriptionTv;
    this.orderTimeLayout = orderTimeLayout;
    this.orderTimeTitleTv = orderTimeTitleTv;
    this.orderTypeRv = orderTypeRv;
    this.pblTop = pblTop;
    this.pinLayout = pinLayout;
    this.pinOrderTimeDescriptionTv = pinOrderTimeDescriptionTv;
    this.pinOrderTimeTitleTv = pinOrderTimeTitleTv;
    this.pinSelectTimeRangeTv = pinSelectTimeRangeTv;
    this.pinWeekDayRv = pinWeekDayRv;
    this.priceTv = priceTv;
    this.refereeLayout = refereeLayout;
    this.refereeNumberTv = refereeNumberTv;
    this.refereeRv = refereeRv;
    this.refereeSelectRv = refereeSelectRv;
    this.refereeTitleTv = refereeTitleTv;
    this.secondBg = secondBg;
    this.selectTimeRangeTv = selectTimeRangeTv;
    this.submitBtn = submitBtn;
    this.titleTv = titleTv;
    this.topBg = topBg;
    this.tvRefundRule = tvRefundRule;
    this.weekDayRv = weekDayRv;
  }

  /**
   * Use this when the view tree already exists; it only fills in the default component.
   */
  public static ActivityOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing tree through ViewDataBinding.bind with layout id g0; component may be
    // null.
    return (ActivityOrderBinding)bind(component, view, R.layout.g0);
  }

  @Deprecated
  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.g0 into root. With attachToRoot true the tree is added to root; with
    // false, root only supplies layout params.
    return (ActivityOrderBinding)inflateInternal(inflater, R.layout.g0, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Form without a parent; it delegates to the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as the parent and false for attachToRoot, so the returned tree is detached and
    // the caller must add it to a container itself.
    return (ActivityOrderBinding)inflateInternal(inflater, R.layout.g0, null, false, component);
  }
}
