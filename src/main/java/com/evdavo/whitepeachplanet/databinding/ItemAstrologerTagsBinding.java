/*
 * Abstract data-binding holder for layout R.layout.K3 that exposes a single TextView. The data
 * binding library builds the concrete instance through ViewDataBinding.inflateInternal or bind,
 * choosing it by the layout id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the component-taking variants, so all
 * creation paths end in one of three library calls.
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

public abstract class ItemAstrologerTagsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTags;

  /**
   * The binding component, root and count of observed local fields go straight to ViewDataBinding;
   * only tvTags is kept here.
   */
  public ItemAstrologerTagsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTags = tvTags;
  }

  @NonNull
  public static ItemAstrologerTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAstrologerTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for R.layout.K3,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.K3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAstrologerTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAstrologerTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.K3, null, false, component);
  }

  public static ItemAstrologerTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAstrologerTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves the implementation from the layout id; the cast assumes
    // the view really came from R.layout.K3.
    return (ItemAstrologerTagsBinding)bind(component, view, R.layout.K3);
  }
}
