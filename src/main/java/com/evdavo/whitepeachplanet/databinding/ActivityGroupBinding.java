/*
 * Exposes the views of layout R.layout.E as public final fields, so screen code can reach them
 * directly. Among them are an AppBarLayout with a CollapsingToolbarLayout, three RecyclerViews, a
 * StateLayout and a ViewPager2. Static inflate and bind overloads either inflate the layout or
 * attach to a view already inflated from it. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which delegate to
 * ViewDataBinding with the layout id. The constructor fills the fields once from views a subclass
 * has resolved, and they stay fixed for the binding's lifetime.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ConstraintLayout clMask;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final FrameLayout flGroup;

  @NonNull
  public final ImageView imvBanner;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final TextView infoTitleTv;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ImageView ivGroup1;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPublishAdd;

  @NonNull
  public final ImageView ivPublishArticle;

  @NonNull
  public final ImageView ivPublishDynamic;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recycleviewHead;

  @NonNull
  public final RecyclerView recycleviewPart;

  @NonNull
  public final RecyclerView recycleviewTag;

  @NonNull
  public final RelativeLayout rlClose;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAdd1;

  @NonNull
  public final TextView tvAddNum;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvName1;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Takes the 33 views ordered by field name. A subclass must pass them in exactly this sequence:
   * eight ImageView and eleven TextView parameters share types, so a swap would compile yet wire
   * the wrong view.
   */
  public ActivityGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ConstraintLayout clMask,
      CollapsingToolbarLayout collapsingToolbarLayout, FrameLayout flGroup, ImageView imvBanner,
      ConstraintLayout infoLayout, TextView infoTitleTv, ImageView ivClose, ImageView ivGroup,
      ImageView ivGroup1, ImageView ivMore, ImageView ivPublishAdd, ImageView ivPublishArticle,
      ImageView ivPublishDynamic, LinearLayout llBack, LinearLayout llHead, LinearLayout llSearch,
      RecyclerView recycleviewHead, RecyclerView recycleviewPart, RecyclerView recycleviewTag,
      RelativeLayout rlClose, StateLayout stateLayout, TextView tvAdd, TextView tvAdd1,
      TextView tvAddNum, TextView tvArticle, TextView tvDynamic, TextView tvInfo, TextView tvName,
      TextView tvName1, TextView tvPublish, TextView tvReply, ViewPager2 viewPager) {
    // _localFieldCount sizes the superclass's table of observed fields; ActivityGroupBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clMask = clMask;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.flGroup = flGroup;
    this.imvBanner = imvBanner;
    this.infoLayout = infoLayout;
    this.infoTitleTv = infoTitleTv;
    this.ivClose = ivClose;
    this.ivGroup = ivGroup;
    this.ivGroup1 = ivGroup1;
    this.ivMore = ivMore;
    this.ivPublishAdd = ivPublishAdd;
    this.ivPublishArticle = ivPublishArticle;
    this.ivPublishDynamic = ivPublishDynamic;
    this.llBack = llBack;
    this.llHead = llHead;
    this.llSearch = llSearch;
    this.recycleviewHead = recycleviewHead;
    this.recycleviewPart = recycleviewPart;
    this.recycleviewTag = recycleviewTag;
    this.rlClose = rlClose;
    this.stateLayout = stateLayout;
    this.tvAdd = tvAdd;
    this.tvAdd1 = tvAdd1;
    this.tvAddNum = tvAddNum;
    this.tvArticle = tvArticle;
    this.tvDynamic = tvDynamic;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvName1 = tvName1;
    this.tvPublish = tvPublish;
    this.tvReply = tvReply;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so binding adapters registered through
    // DataBindingUtil.setDefaultComponent apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the caller to add the root view to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGroupBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload, passing DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates R.layout.E and builds its binding. With
    // attachToRoot true the inflated layout is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivityGroupBinding>inflateInternal(inflater, R.layout.E, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<ActivityGroupBinding>inflateInternal(inflater, R.layout.E, null, false, component);
  }

  @Deprecated
  public static ActivityGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view tree inflated from R.layout.E; the cast relies on ViewDataBinding
    // returning the binding class for that layout id.
    return (ActivityGroupBinding)bind(component, view, R.layout.E);
  }
}
