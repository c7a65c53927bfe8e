/*
 * Declares typed handles for the main-teen fragment layout (an AppCompatImageView, a
 * PlantToolBarLayout, a SmartRefreshLayout, a RecyclerView and a MagicIndicator stored as
 * tabLayout) plus the static factories that produce a binding for that layout. Overloads that omit
 * a component pass DataBindingUtil's default and defer to those that call inflateInternal or
 * ViewDataBinding.bind with R.layout.fragment_main_teen. The five views come in through the
 * constructor, in the order its parameters list them, and are stored once in final fields.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentMainTeenBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivTeenMode;

  @NonNull
  public final PlantToolBarLayout pblTool;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTeenContent;

  @NonNull
  public final MagicIndicator tabLayout;

  public FragmentMainTeenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivTeenMode, PlantToolBarLayout pblTool, SmartRefreshLayout refreshLayout,
      RecyclerView rvTeenContent, MagicIndicator tabLayout) {
    // _localFieldCount sizes the runtime's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTeenMode = ivTeenMode;
    this.pblTool = pblTool;
    this.refreshLayout = refreshLayout;
    this.rvTeenContent = rvTeenContent;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static FragmentMainTeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false uses root only for layout params and leaves
    // adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMainTeenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainTeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params on the root.
    return ViewDataBinding.<FragmentMainTeenBinding>inflateInternal(inflater, R.layout.fragment_main_teen, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMainTeenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through to the runtime, which picks the concrete binding for this
    // layout id.
    return ViewDataBinding.<FragmentMainTeenBinding>inflateInternal(inflater, R.layout.fragment_main_teen, root, attachToRoot, component);
  }

  public static FragmentMainTeenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainTeenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_main_teen inflation.
    return (FragmentMainTeenBinding)bind(component, view, R.layout.fragment_main_teen);
  }
}
