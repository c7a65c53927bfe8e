/*
 * Gives typed access to a layout, R.layout.p0, holding a RecyclerView and an included title bar
 * whose binding is exposed as title. Callers inflate the layout through an inflate overload or
 * wrap an existing root with bind. Overloads lacking a component fill in DataBindingUtil's default
 * one and forward, and all of them end in a ViewDataBinding helper with the same layout id.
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

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityRecycleviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * A nested binding for the title bar rather than a View; its views are reached through it.
   */
  @NonNull
  public final LayoutTitle2Binding title;

  /**
   * Fields are final and set once from views located before this constructor runs.
   */
  public ActivityRecycleviewBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerview, LayoutTitle2Binding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @NonNull
  public static ActivityRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecycleviewBinding>inflateInternal(inflater, R.layout.p0, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityRecycleviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the inflated root comes back detached.
    return ViewDataBinding.<ActivityRecycleviewBinding>inflateInternal(inflater, R.layout.p0, null, false, component);
  }

  public static ActivityRecycleviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecycleviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view is the root of this layout.
    return (ActivityRecycleviewBinding)bind(component, view, R.layout.p0);
  }
}
