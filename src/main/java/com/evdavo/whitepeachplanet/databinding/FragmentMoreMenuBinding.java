/*
 * Gives typed access to the view of layout R.layout.t3 through data binding. Callers either
 * inflate the layout with an inflate overload or attach to a view tree already built from it with
 * bind. Each overload without a component argument fills in DataBindingUtil's default component
 * and forwards to its deprecated counterpart, which does the lookup and the cast.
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

/**
 * Holder for R.layout.t3. Its only bound view, menuRv, is also the root of that layout.
 */
public abstract class FragmentMoreMenuBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView menuRv;

  /**
   * The concrete binding calls this with menuRv already found and cast; the field is final, so it
   * stays fixed for the binding's life.
   */
  public FragmentMoreMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuRv = menuRv;
  }

  public static FragmentMoreMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.t3.
    return (FragmentMoreMenuBinding)bind(component, view, R.layout.t3);
  }

  @NonNull
  public static FragmentMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMoreMenuBinding)inflateInternal(inflater, R.layout.t3, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned view gets no layout parameters until a caller adds it to
    // a container.
    return (FragmentMoreMenuBinding)inflateInternal(inflater, R.layout.t3, null, false, component);
  }
}
