/*
 * Exposes the single ComposeView of layout R.layout.q3, along with static factories that inflate
 * that layout or attach to a view already inflated from it. The two non-deprecated inflate
 * overloads and bind(view) supply DataBindingUtil.getDefaultComponent() and pass control to a
 * deprecated overload. Each deprecated overload makes one call to ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.q3. The composeView field is final and set once by the
 * constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class FragmentMessageReportBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  /**
   * Takes one view, so a subclass must supply the ComposeView it found in the layout along with
   * the root and the local field count.
   */
  public FragmentMessageReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static FragmentMessageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() as the component. The view joins root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller receives a detached root and must add it to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMessageReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.q3, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMessageReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMessageReportBinding)ViewDataBinding.inflateInternal(inflater, R.layout.q3, null, false, component);
  }

  /**
   * Binds a view inflated from R.layout.q3 elsewhere, using the default component, instead of
   * inflating the layout again.
   */
  public static FragmentMessageReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageReportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageReportBinding)ViewDataBinding.bind(component, view, R.layout.q3);
  }
}
