/*
 * Exposes seven views of R.layout.fragment_new_main as typed final fields, including a
 * SmartRefreshLayout, a StateLayout and an ImageView. Views come either from inflate, which builds
 * the tree, or from bind, which wraps a tree already built from this layout. The short overloads
 * supply DataBindingUtil's default component and forward to the deprecated overloads, which cast
 * the result to this type.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.AiChatBottomView;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;
import com.evdavo.whitepeachplanet.view.aichat.MainAiChatView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holder for R.layout.fragment_new_main. clRoot is the root view, and aiChatBottomView, aiChatRecycler and pblTop
 * use this app's own view classes.
 */
public abstract class FragmentNewMainBinding extends ViewDataBinding {
  @NonNull
  public final AiChatBottomView aiChatBottomView;

  @NonNull
  public final MainAiChatView aiChatRecycler;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivLeftMenu;

  @NonNull
  public final PlantToolBarLayout pblTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StateLayout stateAiChat;

  /**
   * The parameters follow the alphabetical order of the field names, not the order of the views in
   * the layout. The concrete binding must therefore supply each view at the matching position, or
   * views land in the wrong fields.
   */
  public FragmentNewMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AiChatBottomView aiChatBottomView, MainAiChatView aiChatRecycler, ConstraintLayout clRoot,
      ImageView ivLeftMenu, PlantToolBarLayout pblTop, SmartRefreshLayout refreshLayout,
      StateLayout stateAiChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiChatBottomView = aiChatBottomView;
    this.aiChatRecycler = aiChatRecycler;
    this.clRoot = clRoot;
    this.ivLeftMenu = ivLeftMenu;
    this.pblTop = pblTop;
    this.refreshLayout = refreshLayout;
    this.stateAiChat = stateAiChat;
  }

  public static FragmentNewMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_new_main. A root from another layout fails
    // here.
    return (FragmentNewMainBinding)bind(component, view, R.layout.fragment_new_main);
  }

  @NonNull
  public static FragmentNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentNewMainBinding)inflateInternal(inflater, R.layout.fragment_new_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned clRoot has no layout parameters until a caller adds it
    // to a container.
    return (FragmentNewMainBinding)inflateInternal(inflater, R.layout.fragment_new_main, null, false, component);
  }
}
