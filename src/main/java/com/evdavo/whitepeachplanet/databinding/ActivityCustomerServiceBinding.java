/*
 * Declares typed access to layout R.layout.y: one FragmentContainerView and the binding of an
 * included title layout. Static bind overloads wrap an existing view, and inflate overloads create
 * one. Overloads without a component pass DataBindingUtil.getDefaultComponent() to deprecated ones
 * that call ViewDataBinding.bind or inflateInternal and cast the result. Both fields are final and
 * are set once by the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView flFragment;

  /**
   * This is a nested binding, so the views of the included title are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutTitleBinding title;

  /**
   * The superclass receives _localFieldCount, and the two references are stored without checks.
   */
  public ActivityCustomerServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView flFragment, LayoutTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragment = flFragment;
    this.title = title;
  }

  public static ActivityCustomerServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout y.
    return (ActivityCustomerServiceBinding)bind(component, view, R.layout.y);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout y, optionally attaching it to root, and returns its binding.
    return (ActivityCustomerServiceBinding)inflateInternal(inflater, R.layout.y, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // container.
    return (ActivityCustomerServiceBinding)inflateInternal(inflater, R.layout.y, null, false, component);
  }
}
