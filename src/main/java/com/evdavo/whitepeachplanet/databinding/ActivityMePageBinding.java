/*
 * Holds typed, final references to the views of layout R.layout.T so screen code can reach them
 * without id lookups. It also offers static factories that either inflate that layout or bind a
 * view that is already inflated. Each factory without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. That overload calls
 * the ViewDataBinding helper with R.layout.T and casts the result. The fields are set only in the
 * constructor, so a subclass must pass every view, in the declared order, exactly once.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.DotTextView;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;
import com.evdavo.whitepeachplanet.view.RounderImageView;
import com.evdavo.whitepeachplanet.view.compose.UserTagView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Abstract and without binding logic of its own: a subclass must collect the views and implement
 * the rebinding methods ViewDataBinding requires.
 */
public abstract class ActivityMePageBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayoutMe;

  @NonNull
  public final ConstraintLayout clAdvisoryPage;

  @NonNull
  public final ConstraintLayout clArchives;

  @NonNull
  public final ConstraintLayout clAuth;

  @NonNull
  public final ConstraintLayout clConnectManager;

  @NonNull
  public final ConstraintLayout clFavorite;

  @NonNull
  public final ConstraintLayout clHelp;

  @NonNull
  public final ConstraintLayout clMyArticle;

  @NonNull
  public final ConstraintLayout clMyLooks;

  @NonNull
  public final ConstraintLayout clNumsItem;

  @NonNull
  public final ConstraintLayout clOrderSetting;

  @NonNull
  public final ConstraintLayout clOrders;

  @NonNull
  public final ConstraintLayout clSetting;

  @NonNull
  public final ConstraintLayout clShops;

  @NonNull
  public final ConstraintLayout clStargazerOrder;

  @NonNull
  public final ConstraintLayout clTeenMode;

  @NonNull
  public final ConstraintLayout clVoiceConnectSetup;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout flPlatformEntry;

  /**
   * A ConstraintLayout Group: setting its visibility also sets the visibility of every view it
   * references, so a visibility set on one of those views alone can be overridden through the
   * group.
   */
  @NonNull
  public final Group groupMePage;

  @NonNull
  public final ImageView ivAdvisorySetup;

  @NonNull
  public final ImageView ivArchives;

  @NonNull
  public final ImageView ivConnectManager;

  @NonNull
  public final ImageView ivFavorite;

  /**
   * Declared as the app's RounderImageView rather than a plain ImageView, so the subclass must
   * pass a view of exactly that type or its cast fails.
   */
  @NonNull
  public final RounderImageView ivHead;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivMenuTop;

  @NonNull
  public final ImageView ivMyArticle;

  @NonNull
  public final ImageView ivMyLooks;

  @NonNull
  public final ImageView ivOrders;

  @NonNull
  public final ImageView ivShops;

  @NonNull
  public final ImageView ivVoiceConnectSetup;

  @NonNull
  public final ImageView ivWallet;

  /**
   * Declared type is UserTagView despite the ll prefix, so only UserTagView's own members are
   * reachable without a cast.
   */
  @NonNull
  public final UserTagView llAstrologer;

  @NonNull
  public final LinearLayout llCareNums;

  @NonNull
  public final LinearLayout llFansNums;

  @NonNull
  public final LinearLayout llMenuTop;

  @NonNull
  public final LinearLayout llMoveNums;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final LinearLayout llStargazerSet;

  @NonNull
  public final NestedScrollView nsvView;

  @NonNull
  public final PlantToolBarLayout pblTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvArchives;

  /**
   * Declared as DotTextView, so the view at this position in the layout must be of that class.
   */
  @NonNull
  public final DotTextView tvAstrologerCount;

  @NonNull
  public final TextView tvCare;

  @NonNull
  public final TextView tvCareNum;

  @NonNull
  public final TextView tvCareText;

  @NonNull
  public final TextView tvDescribeContent;

  @NonNull
  public final TextView tvEditDocuments;

  @NonNull
  public final TextView tvFansNum;

  @NonNull
  public final TextView tvFavorite;

  /**
   * Declared as an ImageView although its prefix is tv, so it shows a drawable and has no setText.
   */
  @NonNull
  public final ImageView tvLevel;

  @NonNull
  public final TextView tvMyArticle;

  @NonNull
  public final TextView tvMyLooks;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvOrders;

  @NonNull
  public final TextView tvShops;

  @NonNull
  public final AppCompatTextView tvTitleNickName;

  @NonNull
  public final TextView tvTitleZxsdd;

  @NonNull
  public final TextView tvTitleZxsdd2;

  @NonNull
  public final TextView tvTrendsNum;

  /**
   * Purely positional: each argument lands in the field of the same name. Swapping two views of
   * the same type therefore still compiles but wires each field to the wrong view.
   * _localFieldCount tells ViewDataBinding how many observable fields to track; the subclass in
   * this document passes 0.
   */
  public ActivityMePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayoutMe, ConstraintLayout clAdvisoryPage, ConstraintLayout clArchives,
      ConstraintLayout clAuth, ConstraintLayout clConnectManager, ConstraintLayout clFavorite,
      ConstraintLayout clHelp, ConstraintLayout clMyArticle, ConstraintLayout clMyLooks,
      ConstraintLayout clNumsItem, ConstraintLayout clOrderSetting, ConstraintLayout clOrders,
      ConstraintLayout clSetting, ConstraintLayout clShops, ConstraintLayout clStargazerOrder,
      ConstraintLayout clTeenMode, ConstraintLayout clVoiceConnectSetup,
      CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout flPlatformEntry, Group groupMePage,
      ImageView ivAdvisorySetup, ImageView ivArchives, ImageView ivConnectManager,
      ImageView ivFavorite, RounderImageView ivHead, ImageView ivMenu, ImageView ivMenuTop,
      ImageView ivMyArticle, ImageView ivMyLooks, ImageView ivOrders, ImageView ivShops,
      ImageView ivVoiceConnectSetup, ImageView ivWallet, UserTagView llAstrologer,
      LinearLayout llCareNums, LinearLayout llFansNums, LinearLayout llMenuTop,
      LinearLayout llMoveNums, LinearLayout llSetting, LinearLayout llStargazerSet,
      NestedScrollView nsvView, PlantToolBarLayout pblTop, RecyclerView recyclerView,
      TextView tvArchives, DotTextView tvAstrologerCount, TextView tvCare, TextView tvCareNum,
      TextView tvCareText, TextView tvDescribeContent, TextView tvEditDocuments, TextView tvFansNum,
      TextView tvFavorite, ImageView tvLevel, TextView tvMyArticle, TextView tvMyLooks,
      TextView tvNickName, TextView tvOrders, TextView tvShops, AppCompatTextView tvTitleNickName,
      TextView tvTitleZxsdd, TextView tvTitleZxsdd2, TextView tvTrendsNum) {
    // Java requires the superclass call first, so the field assignments below happen only after
    // the superclass constructor has returned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutMe = appBarLayoutMe;
    this.clAdvisoryPage = clAdvisoryPage;
    this.clArchives = clArchives;
    this.clAuth = clAuth;
    this.clConnectManager = clConnectManager;
    this.clFavorite = clFavorite;
    this.clHelp = clHelp;
    this.clMyArticle = clMyArticle;
    this.clMyLooks = clMyLooks;
    this.clNumsItem = clNumsItem;
    this.clOrderSetting = clOrderSetting;
    this.clOrders = clOrders;
    this.clSetting = clSetting;
    this.clShops = clShops;
    this.clStargazerOrder = clStargazerOrder;
    this.clTeenMode = clTeenMode;
    this.clVoiceConnectSetup = clVoiceConnectSetup;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.flPlatformEntry = flPlatformEntry;
    this.groupMePage = groupMePage;
    this.ivAdvisorySetup = ivAdvisorySetup;
    this.ivArchives = ivArchives;
    this.ivConnectManager = ivConnectManager;
    this.ivFavorite = ivFavorite;
    this.ivHead = ivHead;
    this.ivMenu = ivMenu;
    this.ivMenuTop = ivMenuTop;
    this.ivMyArticle = ivMyArticle;
    this.ivMyLooks = ivMyLooks;
    this.ivOrders = ivOrders;
    this.ivShops = ivShops;
    this.ivVoiceConnectSetup = ivVoiceConnectSetup;
    this.ivWallet = ivWallet;
    this.llAstrologer = llAstrologer;
    this.llCareNums = llCareNums;
    this.llFansNums = llFansNums;
    this.llMenuTop = llMenuTop;
    this.llMoveNums = llMoveNums;
    this.llSetting = llSetting;
    this.llStargazerSet = llStargazerSet;
    this.nsvView = nsvView;
    this.pblTop = pblTop;
    this.recyclerView = recyclerView;
    this.tvArchives = tvArchives;
    this.tvAstrologerCount = tvAstrologerCount;
    this.tvCare = tvCare;
    this.tvCareNum = tvCareNum;
    this.tvCareText = tvCareText;
    this.tvDescribeContent = tvDescribeContent;
    this.tvEditDocuments = tvEditDocuments;
    this.tvFansNum = tvFansNum;
    this.tvFavorite = tvFavorite;
    this.tvLevel = tvLevel;
    this.tvMyArticle = tvMyArticle;
    this.tvMyLooks = tvMyLooks;
    this.tvNickName = tvNickName;
    this.tvOrders = tvOrders;
    this.tvShops = tvShops;
    this.tvTitleNickName = tvTitleNickName;
    this.tvTitleZxsdd = tvTitleZxsdd;
    this.tvTitleZxsdd2 = tvTitleZxsdd2;
    this.tvTrendsNum = tvTrendsNum;
  }

  /**
   * Binds an existing view using the default component. The view must be the root of R.layout.T,
   * otherwise the library does not produce an ActivityMePageBinding and the cast in the overload
   * fails.
   */
  public static ActivityMePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.T with the default component. A non-null parent lets the root's layout_*
   * attributes become layout params, and attachToRoot decides whether the new root is also added
   * to that parent.
   */
  @NonNull
  public static ActivityMePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form with an explicit component; the cast assumes the library built an
   * ActivityMePageBinding for R.layout.T and throws ClassCastException otherwise.
   */
  @Deprecated
  public static ActivityMePageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMePageBinding)bind(component, view, R.layout.T);
  }

  /**
   * Delegates to ViewDataBinding.inflateInternal, which inflates R.layout.T and wraps the
   * resulting view in its binding before the cast here.
   */
  @Deprecated
  @NonNull
  public static ActivityMePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMePageBinding)inflateInternal(inflater, R.layout.T, root, attachToRoot, component);
  }

  /**
   * Convenience form with no parent and no attachment; the caller must add the returned root view
   * to the hierarchy itself, for example with setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityMePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view's layout_* attributes are not
    // turned into layout params until the view is added to a parent.
    return (ActivityMePageBinding)inflateInternal(inflater, R.layout.T, null, false, component);
  }
}
