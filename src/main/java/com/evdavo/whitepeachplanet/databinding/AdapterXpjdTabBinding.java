/*
 * Declares the view holder for a tab item: a container, llAll, and two text views, tvContent and
 * tvName, with static factories that inflate or bind R.layout.G1. The overloads with no component
 * pass DataBindingUtil's default component. The others reach ViewDataBinding's inflateInternal or
 * bind, and the subclass constructor supplies the three views.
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

import com.evdavo.whitepeachplanet.R;

public abstract class AdapterXpjdTabBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the three views in parameter order, so a caller must pass them as llAll, tvContent,
   * tvName.
   */
  public AdapterXpjdTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAll, TextView tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAll = llAll;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterXpjdTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterXpjdTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; in both cases the binding
    // for it is returned.
    return ViewDataBinding.<AdapterXpjdTabBinding>inflateInternal(inflater, R.layout.G1, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterXpjdTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterXpjdTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterXpjdTabBinding>inflateInternal(inflater, R.layout.G1, null, false, component);
  }

  public static AdapterXpjdTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterXpjdTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.G1.
    return (AdapterXpjdTabBinding)bind(component, view, R.layout.G1);
  }
}
