/*
 * Declares handles for the views of layout R.layout.H: a search field and its container, two
 * RecyclerViews, a SmartRefreshLayout, two text views and the included title as a
 * LayoutTitleBinding. Static inflate and bind overloads without a component forward
 * DataBindingUtil's default component to the deprecated overloads. Those pass R.layout.H to
 * ViewDataBinding, so the generated subclass builds the instance and fills these final fields
 * through the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerViewMember;

  @NonNull
  public final RecyclerView recyclerviewManager;

  @NonNull
  public final SmartRefreshLayout smart;

  /**
   * Nested binding for the included title layout; the subclass counts it as its one observable
   * local field.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView tvManager;

  @NonNull
  public final TextView tvMember;

  /**
   * The subclass passes 1 as _localFieldCount, reserving one observable slot for title.
   */
  public ActivityGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LinearLayout llSearch, RecyclerView recyclerViewMember,
      RecyclerView recyclerviewManager, SmartRefreshLayout smart, LayoutTitleBinding title,
      TextView tvManager, TextView tvMember) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.recyclerViewMember = recyclerViewMember;
    this.recyclerviewManager = recyclerviewManager;
    this.smart = smart;
    this.title = title;
    this.tvManager = tvManager;
    this.tvMember = tvMember;
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupMemberBinding>inflateInternal(inflater, R.layout.H, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupMemberBinding>inflateInternal(inflater, R.layout.H, root, attachToRoot, component);
  }

  /**
   * Binds a view already inflated from R.layout.H without inflating it again.
   */
  public static ActivityGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupMemberBinding)bind(component, view, R.layout.H);
  }
}
