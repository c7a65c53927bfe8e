/*
 * Declares typed fields and factory methods for the newer fortune-analysis item layout
 * R.layout.e0. The layout holds an RCImageView, a second image, a RecyclerView, two text views,
 * two plain views and a ConstraintLayout named smlLayout. Every inflate path ends in
 * ViewDataBinding.inflateInternal and every bind path ends in the library's bind for layout e0, so
 * the data-binding library supplies the concrete instance and its view mapping. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(); the deprecated ones let the
 * caller pass a component.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.biz.R;

import evdavo.taobaibai.base.widget.RCImageView;

public abstract class ItemFortuneAnalysisNewBinding extends ViewDataBinding {
  @NonNull
  public final RCImageView ivAnalysis;

  @NonNull
  public final AppCompatImageView ivCardLine;

  @NonNull
  public final RecyclerView rvArticle;

  @NonNull
  public final ConstraintLayout smlLayout;

  @NonNull
  public final AppCompatTextView tvCardDesc;

  @NonNull
  public final AppCompatTextView tvGroupTips;

  @NonNull
  public final View vMainBg;

  @NonNull
  public final View vMainContent;

  public ItemFortuneAnalysisNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RCImageView ivAnalysis, AppCompatImageView ivCardLine,
      RecyclerView rvArticle, ConstraintLayout smlLayout, AppCompatTextView tvCardDesc,
      AppCompatTextView tvGroupTips, View vMainBg, View vMainContent) {
    // ViewDataBinding sizes its observable-field tracking from _localFieldCount; the views are
    // then stored once, since every field is final.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnalysis = ivAnalysis;
    this.ivCardLine = ivCardLine;
    this.rvArticle = rvArticle;
    this.smlLayout = smlLayout;
    this.tvCardDesc = tvCardDesc;
    this.tvGroupTips = tvGroupTips;
    this.vMainBg = vMainBg;
    this.vMainContent = vMainContent;
  }

  @NonNull
  public static ItemFortuneAnalysisNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFortuneAnalysisNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root comes back unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.e0, null, false, component);
  }

  @NonNull
  public static ItemFortuneAnalysisNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemFortuneAnalysisNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.e0, root, attachToRoot, component);
  }

  public static ItemFortuneAnalysisNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFortuneAnalysisNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id e0 and cast back to this abstract type.
    return (ItemFortuneAnalysisNewBinding)bind(component, view, R.layout.e0);
  }
}
