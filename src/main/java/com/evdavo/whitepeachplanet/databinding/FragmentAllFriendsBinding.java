/*
 * Declares the binding type for layout R.layout.T2, exposing a RecyclerView rlView and a
 * StateLayout stateLayout. The constructor hands component, root and local field count to
 * ViewDataBinding and keeps both views. The static inflate and bind overloads either receive a
 * component or take DataBindingUtil's default. All of them reach inflateInternal or
 * ViewDataBinding.bind with R.layout.T2.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;

public abstract class FragmentAllFriendsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rlView;

  @NonNull
  public final StateLayout stateLayout;

  public FragmentAllFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rlView, StateLayout stateLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlView = rlView;
    this.stateLayout = stateLayout;
  }

  @NonNull
  public static FragmentAllFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the root is added to the parent; with false, the parent only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllFriendsBinding>inflateInternal(inflater, R.layout.T2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAllFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentAllFriendsBinding>inflateInternal(inflater, R.layout.T2, null, false, component);
  }

  public static FragmentAllFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast yields this type when the view was inflated from R.layout.T2.
    return (FragmentAllFriendsBinding)bind(component, view, R.layout.T2);
  }
}
