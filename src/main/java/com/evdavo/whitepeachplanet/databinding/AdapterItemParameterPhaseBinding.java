/*
 * Exposes the single text view of an item layout, together with static factories for that layout,
 * and defines no bindable variable. All inflate overloads reach ViewDataBinding.inflateInternal
 * with R.layout.i1, and bind adopts a view already inflated from that layout. Overloads without a
 * component argument pass DataBindingUtil's default component. Nothing is bound from data, so
 * callers set tvName's text directly.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class AdapterItemParameterPhaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  public AdapterItemParameterPhaseBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterItemParameterPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemParameterPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AdapterItemParameterPhaseBinding>inflateInternal(inflater, R.layout.i1, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterItemParameterPhaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterItemParameterPhaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left detached, so the caller must add it to a container.
    return ViewDataBinding.<AdapterItemParameterPhaseBinding>inflateInternal(inflater, R.layout.i1, null, false, component);
  }

  public static AdapterItemParameterPhaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterItemParameterPhaseBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.i1.
    return (AdapterItemParameterPhaseBinding)bind(component, view, R.layout.i1);
  }
}
