/*
 * Declares a data-binding holder for a layout with one TextView, tvDignity, plus static factories
 * that build it. Each inflate and bind overload without a component fills in DataBindingUtil's
 * default component and calls the deprecated overload that takes one. Those overloads pass this
 * layout's resource ID to the inherited ViewDataBinding helpers, which create the binding.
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

public abstract class ItemDignityBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDignity;

  /**
   * For subclasses: the binding component, root view and count of observed local fields go to
   * ViewDataBinding, and the TextView is kept so callers can reach it without a lookup.
   */
  public ItemDignityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDignity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDignity = tvDignity;
  }

  @NonNull
  public static ItemDignityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is process-wide, so this overload follows whatever component
    // DataBindingUtil was set up with.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDignityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.Q3, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDignityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDignityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<ItemDignityBinding>inflateInternal(inflater, R.layout.Q3, null, false, component);
  }

  public static ItemDignityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDignityBinding bind(@NonNull View view, @Nullable Object component) {
    // Hands the layout ID to the inherited static bind so the library can match the view to this
    // layout; the result is then cast to this type.
    return (ItemDignityBinding)bind(component, view, R.layout.Q3);
  }
}
