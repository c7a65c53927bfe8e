/*
 * Exposes the FrameLayout container of R.layout.E2 and offers static factories that inflate the
 * layout or bind its existing root. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones, which call ViewDataBinding with
 * the layout id.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

/**
 * Binding for R.layout.E2. Its single exposed view is container, a FrameLayout.
 */
public abstract class EmActivityChatBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 of the subclass's array, the view with R.id.v2. It is non-null only while
   * the layout keeps the view with that id.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * The subclass passes 0 local fields and slot 1 as container.
   */
  public EmActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static EmActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component. All overloads use R.layout.E2 and must stay
    // aligned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent through the deprecated two-argument overload.
   */
  @NonNull
  public static EmActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmActivityChatBinding>inflateInternal(inflater, R.layout.E2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters of the layout's root element are not resolved
    // against one.
    return ViewDataBinding.<EmActivityChatBinding>inflateInternal(inflater, R.layout.E2, null, false, component);
  }

  public static EmActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.E2.
    return (EmActivityChatBinding)bind(component, view, R.layout.E2);
  }
}
