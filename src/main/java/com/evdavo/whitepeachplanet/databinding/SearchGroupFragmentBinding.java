/*
 * Wraps three views of layout R.layout.O5 in public final fields and adds static factories to
 * inflate that layout or attach to an existing view of it. The inflate overloads route to
 * ViewDataBinding.inflateInternal and the bind overloads to ViewDataBinding.bind with the O5 id,
 * filling a missing component with DataBindingUtil.getDefaultComponent(). The subclass finds the
 * views and the constructor just stores them.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchGroupFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvView;

  @NonNull
  public final SmartRefreshLayout smart2;

  @NonNull
  public final View viewLine;

  /**
   * Views are assigned to rcvView, smart2 and viewLine in parameter order, so a subclass must pass
   * them in this sequence.
   */
  public SearchGroupFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvView, SmartRefreshLayout smart2, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvView = rcvView;
    this.smart2 = smart2;
    this.viewLine = viewLine;
  }

  @NonNull
  public static SearchGroupFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever DataBindingUtil.getDefaultComponent() returns as the component, with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SearchGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot go through unchanged; when attachToRoot is false, root only lends
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SearchGroupFragmentBinding>inflateInternal(inflater, R.layout.O5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SearchGroupFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with no parent and attachToRoot false.
    return ViewDataBinding.<SearchGroupFragmentBinding>inflateInternal(inflater, R.layout.O5, null, false, component);
  }

  public static SearchGroupFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchGroupFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the O5 id to the library's bind and casts the returned binding to this type.
    return (SearchGroupFragmentBinding)bind(component, view, R.layout.O5);
  }
}
