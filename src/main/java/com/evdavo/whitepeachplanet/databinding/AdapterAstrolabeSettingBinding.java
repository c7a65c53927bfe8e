/*
 * Exposes five views of the item layout E0: an arrow image, a LinearLayout, a nested RecyclerView
 * and two TextViews. There are no bindable variables, so callers fill the views directly. The
 * static inflate overloads inflate E0 and bind wraps a view inflated from it, each using the
 * default binding component when none is given.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;

public abstract class AdapterAstrolabeSettingBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and, being final, is never reassigned.
   */
  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvValue;

  /**
   * The parameter order fixes which mapped slot fills which field in the subclass.
   */
  public AdapterAstrolabeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivArrow, LinearLayout llAll, RecyclerView recyclerView, TextView tvName, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivArrow = ivArrow;
    this.llAll = llAll;
    this.recyclerView = recyclerView;
    this.tvName = tvName;
    this.tvValue = tvValue;
  }

  @NonNull
  public static AdapterAstrolabeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root immediately; RecyclerView item views are
    // normally inflated with false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAstrolabeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterAstrolabeSettingBinding>inflateInternal(inflater, R.layout.E0, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterAstrolabeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAstrolabeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<AdapterAstrolabeSettingBinding>inflateInternal(inflater, R.layout.E0, null, false, component);
  }

  public static AdapterAstrolabeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterAstrolabeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterAstrolabeSettingBinding)bind(component, view, R.layout.E0);
  }
}
