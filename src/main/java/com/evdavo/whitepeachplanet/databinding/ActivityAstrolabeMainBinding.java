/*
 * Holds typed references to the views of layout R.layout.f and the static ways to obtain the
 * binding. These include custom views from the app's view package, a ViewPager2, a
 * FragmentContainerView and a LayoutTitleAstrolabeBinding for the title. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.f, and every bind overload ends in the
 * base bind with the same id, so the data binding runtime returns the concrete subclass that fills
 * the fields. Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * Every field is final and set once by the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.AstrologyButton;
import com.evdavo.whitepeachplanet.view.AstrologyView;
import com.evdavo.whitepeachplanet.view.CoordinatorScrollview;
import com.evdavo.whitepeachplanet.view.LabelView;
import com.evdavo.whitepeachplanet.view.UserAstrolabeIntroView;
import com.evdavo.whitepeachplanet.view.cardrecycleview.AutoPlayRecyclerView;

/**
 * Instances come only from inflate or bind, since the class is abstract and the runtime picks the
 * subclass for R.layout.f.
 */
public abstract class ActivityAstrolabeMainBinding extends ViewDataBinding {

  @NonNull
  public final AstrologyButton astrologyButton;

  @NonNull
  public final AstrologyView astrologyView;

  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final LinearLayout containerHp;

  @NonNull
  public final CoordinatorScrollview coordinatorScrollView;

  @NonNull
  public final FrameLayout flIntroView;

  /**
   * fragmentHp is a FragmentContainerView, so fragments shown in it are placed through a
   * FragmentManager rather than added as plain child views.
   */
  @NonNull
  public final FragmentContainerView fragmentHp;

  @NonNull
  public final UserAstrolabeIntroView introView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivSkin;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LabelView labelView;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llCardPage;

  @NonNull
  public final LinearLayout llDoubleTips;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llNoteReturn;

  @NonNull
  public final LinearLayout llParameter;

  @NonNull
  public final LinearLayout llRifan;

  @NonNull
  public final LinearLayout llRight;

  @NonNull
  public final LinearLayout llSingleTips;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llXpjdData;

  @NonNull
  public final LinearLayout llXpjdEmpty;

  @NonNull
  public final AutoPlayRecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerViewPagerPoint;

  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * tabLayout is typed RecyclerView, so code using it works through RecyclerView adapter and
   * layout manager calls.
   */
  @NonNull
  public final RecyclerView tabLayout;

  /**
   * title holds a LayoutTitleAstrolabeBinding rather than a view, so the views it wraps are
   * reached through that object's own fields.
   */
  @NonNull
  public final LayoutTitleAstrolabeBinding title;

  @NonNull
  public final TextView tvAstrolabeTips;

  @NonNull
  public final TextView tvDouble;

  @NonNull
  public final TextView tvHepanName;

  @NonNull
  public final TextView tvModern;

  @NonNull
  public final TextView tvParameter;

  @NonNull
  public final TextView tvRifanTime;

  @NonNull
  public final TextView tvSelf;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeInterval;

  @NonNull
  public final TextView tvTop1;

  @NonNull
  public final TextView tvTop2;

  /**
   * viewPager is a ViewPager2, which shows pages supplied by an adapter set on it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores each argument unchanged in the field of the same name. With forty-three parameters
   * after _localFieldCount, a subclass must pass them in exactly this order, because neighbouring
   * arguments of the same type, such as the many LinearLayout and TextView ones, would be swapped
   * silently.
   */
  public ActivityAstrolabeMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AstrologyButton astrologyButton, AstrologyView astrologyView,
      ConstraintLayout clAll, LinearLayout containerHp, CoordinatorScrollview coordinatorScrollView,
      FrameLayout flIntroView, FragmentContainerView fragmentHp, UserAstrolabeIntroView introView,
      ImageView ivSetting, ImageView ivSkin, ImageView ivTop, LabelView labelView, LinearLayout llAll,
      LinearLayout llCardPage, LinearLayout llDoubleTips, LinearLayout llLeft,
      LinearLayout llNoteReturn, LinearLayout llParameter, LinearLayout llRifan, LinearLayout llRight,
      LinearLayout llSingleTips, LinearLayout llTime, LinearLayout llXpjdData, LinearLayout llXpjdEmpty,
      AutoPlayRecyclerView recycler, RecyclerView recyclerViewPagerPoint, RelativeLayout rlAll,
      StateLayout stateLayout, RecyclerView tabLayout, LayoutTitleAstrolabeBinding title,
      TextView tvAstrolabeTips, TextView tvDouble, TextView tvHepanName, TextView tvModern,
      TextView tvParameter, TextView tvRifanTime, TextView tvSelf, TextView tvSetting, TextView tvTime,
      TextView tvTimeInterval, TextView tvTop1, TextView tvTop2, ViewPager2 viewPager) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.astrologyButton = astrologyButton;
    this.astrologyView = astrologyView;
    this.clAll = clAll;
    this.containerHp = containerHp;
    this.coordinatorScrollView = coordinatorScrollView;
    this.flIntroView = flIntroView;
    this.fragmentHp = fragmentHp;
    this.introView = introView;
    this.ivSetting = ivSetting;
    this.ivSkin = ivSkin;
    this.ivTop = ivTop;
    this.labelView = labelView;
    this.llAll = llAll;
    this.llCardPage = llCardPage;
    this.llDoubleTips = llDoubleTips;
    this.llLeft = llLeft;
    this.llNoteReturn = llNoteReturn;
    this.llParameter = llParameter;
    this.llRifan = llRifan;
    this.llRight = llRight;
    this.llSingleTips = llSingleTips;
    this.llTime = llTime;
    this.llXpjdData = llXpjdData;
    this.llXpjdEmpty = llXpjdEmpty;
    this.recycler = recycler;
    this.recyclerViewPagerPoint = recyclerViewPagerPoint;
    this.rlAll = rlAll;
    this.stateLayout = stateLayout;
    this.tabLayout = tabLayout;
    this.title = title;
    this.tvAstrolabeTips = tvAstrolabeTips;
    this.tvDouble = tvDouble;
    this.tvHepanName = tvHepanName;
    this.tvModern = tvModern;
    this.tvParameter = tvParameter;
    this.tvRifanTime = tvRifanTime;
    this.tvSelf = tvSelf;
    this.tvSetting = tvSetting;
    this.tvTime = tvTime;
    this.tvTimeInterval = tvTimeInterval;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityAstrolabeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAstrolabeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAstrolabeMainBinding>inflateInternal(inflater, R.layout.f, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAstrolabeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAstrolabeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the tree comes back unattached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivityAstrolabeMainBinding>inflateInternal(inflater, R.layout.f, null, false, component);
  }

  public static ActivityAstrolabeMainBinding bind(@NonNull View view) {
    // Uses the default component, the same one the inflate overloads without a component use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAstrolabeMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding by R.layout.f, so view should be the root of a tree
    // inflated from that layout; the cast then yields this type.
    return (ActivityAstrolabeMainBinding)bind(component, view, R.layout.f);
  }
}
