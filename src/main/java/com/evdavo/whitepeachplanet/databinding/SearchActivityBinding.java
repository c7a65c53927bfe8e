/*
 * Declares the typed view fields for a search screen layout: an EditText, an ImageView, a
 * LinearLayout, three RecyclerViews and four TextViews. It also provides static inflate and bind
 * entry points for R.layout.K5. The two-argument and three-argument inflate calls fill in
 * DataBindingUtil's default component and then delegate. The deprecated overloads do the real work
 * through ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;

public abstract class SearchActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivDeleteAll;

  @NonNull
  public final LinearLayout llSecondDelete;

  @NonNull
  public final RecyclerView rvFind;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHistoryHotsearch;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvSearchClear;

  @NonNull
  public final TextView tvSearchHis;

  @NonNull
  public final TextView tvUnclearExit;

  /**
   * Only copies the ten views into final fields, and passes the component, root and local field
   * count to ViewDataBinding. The subclass decides which inflated view goes into which argument.
   */
  public SearchActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearch, ImageView ivDeleteAll, LinearLayout llSecondDelete, RecyclerView rvFind, RecyclerView rvHistory, RecyclerView rvHistoryHotsearch, TextView tvClearAll, TextView tvSearchClear, TextView tvSearchHis, TextView tvUnclearExit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDeleteAll = ivDeleteAll;
    this.llSecondDelete = llSecondDelete;
    this.rvFind = rvFind;
    this.rvHistory = rvHistory;
    this.rvHistoryHotsearch = rvHistoryHotsearch;
    this.tvClearAll = tvClearAll;
    this.tvSearchClear = tvSearchClear;
    this.tvSearchHis = tvSearchHis;
    this.tvUnclearExit = tvUnclearExit;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and passes root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated R.layout.K5 view is added to root.
    // Otherwise it is only inflated. Either way the binding of the inflated view is returned.
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.K5, root, attachToRoot, component);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This single-argument form always inflates with no parent, as the overload it calls shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false flag mean the returned binding's root is not attached to any
    // container.
    return ViewDataBinding.<SearchActivityBinding>inflateInternal(inflater, R.layout.K5, null, false, component);
  }

  public static SearchActivityBinding bind(@NonNull View view) {
    // Use this on a view already inflated from R.layout.K5, when no binding object was created for
    // it through inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast back to SearchActivityBinding is needed because ViewDataBinding's bind returns its
    // own base type. The R.layout.K5 id tells it which layout's binding to build.
    return (SearchActivityBinding)bind(component, view, R.layout.K5);
  }
}
