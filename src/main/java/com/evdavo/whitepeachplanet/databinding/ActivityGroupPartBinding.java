/*
 * Declares handles for the views of layout R.layout.I: two LinearLayouts, a RecyclerView, a text
 * view and the included title as a LayoutTitle2Binding. Static inflate and bind overloads without
 * a component forward DataBindingUtil's default component to deprecated overloads. Those pass
 * R.layout.I to ViewDataBinding, which builds the generated subclass and fills these final fields
 * through the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityGroupPartBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecyclerView recyclerViewMember;

  /**
   * Nested binding for the included title, giving access to that layout's own views.
   */
  @NonNull
  public final LayoutTitle2Binding title;

  @NonNull
  public final TextView tvAdd;

  /**
   * Fields are assigned once here from views that the subclass supplies.
   */
  public ActivityGroupPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAdd, LinearLayout llAll, RecyclerView recyclerViewMember,
      LayoutTitle2Binding title, TextView tvAdd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdd = llAdd;
    this.llAll = llAll;
    this.recyclerViewMember = recyclerViewMember;
    this.title = title;
    this.tvAdd = tvAdd;
  }

  @NonNull
  public static ActivityGroupPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGroupPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupPartBinding>inflateInternal(inflater, R.layout.I, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGroupPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupPartBinding>inflateInternal(inflater, R.layout.I, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from R.layout.I without inflating it again.
   */
  public static ActivityGroupPartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupPartBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupPartBinding)bind(component, view, R.layout.I);
  }
}
