/*
 * Declares typed handles for the two views of the intimate-friends fragment layout, a
 * SlideRecyclerView and a StateLayout, plus static factories that create a binding for that
 * layout. Every inflate overload ends in inflateInternal with R.layout.fragment_intimate_friends,
 * and both bind overloads end in ViewDataBinding.bind with the same id. Overloads without a
 * component use DataBindingUtil's default. A subclass finds the two views and passes them through
 * the constructor, so the fields are set once and never reassigned.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.SlideRecyclerView;

public abstract class FragmentIntimateFriendsBinding extends ViewDataBinding {
  @NonNull
  public final SlideRecyclerView rlView;

  @NonNull
  public final StateLayout stateLayout;

  public FragmentIntimateFriendsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlideRecyclerView rlView, StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlView = rlView;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static FragmentIntimateFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentIntimateFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the inflated root carries no parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentIntimateFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentIntimateFriendsBinding>inflateInternal(inflater, R.layout.fragment_intimate_friends, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentIntimateFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentIntimateFriendsBinding>inflateInternal(inflater, R.layout.fragment_intimate_friends, root, attachToRoot, component);
  }

  public static FragmentIntimateFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentIntimateFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_intimate_friends inflation for the runtime's result
    // to be cast to this type.
    return (FragmentIntimateFriendsBinding)bind(component, view, R.layout.fragment_intimate_friends);
  }
}
