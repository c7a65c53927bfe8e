/*
 * Exposes the views of the R.layout.w0 layout as typed final fields: an EditText, a LinearLayout,
 * two RecyclerViews, a SmartRefreshLayout and a nested LayoutTitle2Binding for an included layout.
 * It also supplies static inflate and bind factories. Each non-deprecated factory fills in
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload. Only the deprecated
 * overloads hand R.layout.w0 to ViewDataBinding, casting what comes back. A concrete subclass
 * locates the views and passes them to the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTopicBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final RecyclerView recyclerviewContent;

  @NonNull
  public final RecyclerView recyclerviewTitle;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final LayoutTitle2Binding title;

  /**
   * Arguments are stored in parameter order. recyclerviewContent and recyclerviewTitle share a
   * type, so swapping them in a caller compiles but stores the wrong view. title is a binding
   * object rather than a View, so its own views are reached through it.
   */
  public ActivityTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LinearLayout llSearch, RecyclerView recyclerviewContent,
      RecyclerView recyclerviewTitle, SmartRefreshLayout smart, LayoutTitle2Binding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.recyclerviewContent = recyclerviewContent;
    this.recyclerviewTitle = recyclerviewTitle;
    this.smart = smart;
    this.title = title;
  }

  public static ActivityTopicBinding bind(@NonNull View view) {
    // Delegates with whatever DataBindingUtil.getDefaultComponent() returns as the component, as every
    // non-deprecated factory here does.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters for the inflated view, and the view is added to root only
    // when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes component first and view second, the reverse of this method's parameters, together
    // with R.layout.w0.
    return (ActivityTopicBinding)bind(component, view, R.layout.w0);
  }

  @Deprecated
  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityTopicBinding)inflateInternal(inflater, R.layout.w0, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot leave the new root view detached; the caller adds it to
    // a hierarchy.
    return (ActivityTopicBinding)inflateInternal(inflater, R.layout.w0, null, false, component);
  }
}
