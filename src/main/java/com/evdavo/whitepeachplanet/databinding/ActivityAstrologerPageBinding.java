/*
 * Holds typed references to the views of layout R.layout.l and offers static factories that
 * inflate that layout, or bind an existing view of it, into this binding type. Each public final
 * field is set once in the constructor, so the view references stay fixed for the binding's
 * lifetime. The inflate overloads all end in ViewDataBinding.inflateInternal and the bind
 * overloads in ViewDataBinding.bind; the shorter forms fill in
 * DataBindingUtil.getDefaultComponent(). The class is abstract: ActivityAstrologerPageBindingImpl
 * builds the concrete instance, finds each view and passes it up through the constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;
import com.evdavo.whitepeachplanet.view.compose.UserTagView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import evdavo.taobaibai.base.widget.RCImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityAstrologerPageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView buttonImage;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final ConstraintLayout clOne;

  @NonNull
  public final ConstraintLayout clPreson;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final RCImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPageHead;

  /**
   * Not a view but the binding of another layout: the subclass creates it with LineBinding.bind on
   * the view in binding slot 4, and passes null when mapBindings left that slot empty.
   */
  @NonNull
  public final LineBinding line;

  /**
   * Built the same way as line, but from binding slot 3.
   */
  @NonNull
  public final LineBinding line1;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llEvaluate;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llOpenMore;

  @NonNull
  public final LinearLayout llReservation;

  @NonNull
  public final ShapeLinearLayout llSwitchAstrologer;

  @NonNull
  public final UserTagView llTag;

  @NonNull
  public final RecyclerView rcIcon;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final PlantToolBarLayout topMenuLayout;

  @NonNull
  public final TextView tvCare;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFollowNum;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvIntroduceName;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final View viewBgClick;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final IncreaseWidthVoiceView voicePlayerView;

  /**
   * Copies each argument into its field without checks. Arguments are matched only by position,
   * and several share a type (eight TextViews, five ImageViews, five LinearLayouts). Swapping two
   * same-typed arguments still compiles but wires a field to the wrong view, so this order must
   * stay in step with the subclass's super call.
   */
  public ActivityAstrologerPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView buttonImage, TextView buttonText, ConstraintLayout clOne,
      ConstraintLayout clPreson, CollapsingToolbarLayout collapsingToolbarLayout,
      RCImageView ivAvatar, ImageView ivBack, ImageView ivEdit, ImageView ivMore,
      ImageView ivPageHead, LineBinding line, LineBinding line1, LinearLayout linearLayout,
      LinearLayout llEvaluate, LinearLayout llInfo, LinearLayout llOpenMore,
      LinearLayout llReservation, ShapeLinearLayout llSwitchAstrologer, UserTagView llTag,
      RecyclerView rcIcon, SmartRefreshLayout smart, MagicIndicator tabLayout,
      PlantToolBarLayout topMenuLayout, TextView tvCare, TextView tvFansNum, TextView tvFollowNum,
      TextView tvIntroduce, TextView tvIntroduceName, TextView tvNickName, TextView tvUserId,
      View viewBgClick, ViewPager2 viewPager, IncreaseWidthVoiceView voicePlayerView) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are registered for
    // change tracking.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.buttonImage = buttonImage;
    this.buttonText = buttonText;
    this.clOne = clOne;
    this.clPreson = clPreson;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivMore = ivMore;
    this.ivPageHead = ivPageHead;
    this.line = line;
    this.line1 = line1;
    this.linearLayout = linearLayout;
    this.llEvaluate = llEvaluate;
    this.llInfo = llInfo;
    this.llOpenMore = llOpenMore;
    this.llReservation = llReservation;
    this.llSwitchAstrologer = llSwitchAstrologer;
    this.llTag = llTag;
    this.rcIcon = rcIcon;
    this.smart = smart;
    this.tabLayout = tabLayout;
    this.topMenuLayout = topMenuLayout;
    this.tvCare = tvCare;
    this.tvFansNum = tvFansNum;
    this.tvFollowNum = tvFollowNum;
    this.tvIntroduce = tvIntroduce;
    this.tvIntroduceName = tvIntroduceName;
    this.tvNickName = tvNickName;
    this.tvUserId = tvUserId;
    this.viewBgClick = viewBgClick;
    this.viewPager = viewPager;
    this.voicePlayerView = voicePlayerView;
  }

  @NonNull
  public static ActivityAstrologerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the component from DataBindingUtil.getDefaultComponent() so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent through the two-argument overload, so the layout params on the
   * layout's root are not resolved against any container.
   */
  @NonNull
  public static ActivityAstrologerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAstrologerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned binding's root view is detached
    // and the caller must add it to a hierarchy.
    return ViewDataBinding.<ActivityAstrologerPageBinding>inflateInternal(inflater, R.layout.l, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAstrologerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater.inflate, a null root makes attachToRoot irrelevant and the view comes
    // back unattached.
    return ViewDataBinding.<ActivityAstrologerPageBinding>inflateInternal(inflater, R.layout.l, root, attachToRoot, component);
  }

  /**
   * Binds a view that already holds R.layout.l instead of inflating a new one, using the default
   * component.
   */
  public static ActivityAstrologerPageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAstrologerPageBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes R.layout.l to ViewDataBinding.bind and casts the binding it returns to this type.
    return (ActivityAstrologerPageBinding)bind(component, view, R.layout.l);
  }
}
