/*
 * Exposes twelve views of layout R.layout.s3, including a refresh layout, a recycler view, a state
 * layout, a ConstraintLayout Group and several text, image and plain views. It also provides the
 * static factories that create or attach a binding for that layout. All inflate overloads end in
 * ViewDataBinding.inflateInternal and all bind overloads end in ViewDataBinding.bind, both with
 * R.layout.s3. The non-deprecated forms only add DataBindingUtil.getDefaultComponent() and, for
 * inflate(inflater), a null parent with no attachment. Every field is final and set once, so the
 * view set is fixed for the binding's lifetime.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentMessageSystemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbSelect;

  /**
   * A ConstraintLayout Group, whose visibility applies to every view it references in the layout.
   */
  @NonNull
  public final Group groupDeleteAction;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RecyclerView rvSystem;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final AppCompatTextView tvSelect;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field or
   * viewSelectAll.
   */
  @NonNull
  public final View viewDeleteAction;

  @NonNull
  public final View viewSelectAll;

  /**
   * Stores the twelve views in the order given. A subclass must pass them in exactly this order,
   * because several parameters share a type and a swap would not fail to compile. For example,
   * passing tvDelete and tvSelect in each other's places, or viewDeleteAction and viewSelectAll,
   * would type-check and silently swap the fields.
   */
  public FragmentMessageSystemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbSelect, Group groupDeleteAction,
      AppCompatImageView ivDelete, SmartRefreshLayout refreshLayout, RelativeLayout rlEdit,
      RecyclerView rvSystem, StateLayout stateLayout, AppCompatTextView tvDelete, TextView tvEdit,
      AppCompatTextView tvSelect, View viewDeleteAction, View viewSelectAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbSelect = cbSelect;
    this.groupDeleteAction = groupDeleteAction;
    this.ivDelete = ivDelete;
    this.refreshLayout = refreshLayout;
    this.rlEdit = rlEdit;
    this.rvSystem = rvSystem;
    this.stateLayout = stateLayout;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvSelect = tvSelect;
    this.viewDeleteAction = viewDeleteAction;
    this.viewSelectAll = viewSelectAll;
  }

  @NonNull
  public static FragmentMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. The view joins root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the caller receives a detached root view to add to its own
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMessageSystemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.s3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMessageSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMessageSystemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.s3, null, false, component);
  }

  /**
   * Attaches to a view already inflated from R.layout.s3 instead of inflating a new one, using the
   * default component.
   */
  public static FragmentMessageSystemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageSystemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageSystemBinding)ViewDataBinding.bind(component, view, R.layout.s3);
  }
}
