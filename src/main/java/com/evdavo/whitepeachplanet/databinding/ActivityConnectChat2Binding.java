/*
 * Holds a single ComposeView for the layout R.layout.v and provides static factories that inflate
 * or bind it. The component-free overloads fetch DataBindingUtil's default component and delegate
 * to the deprecated ones. Those call inflateInternal or ViewDataBinding.bind with that fixed
 * layout id.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityConnectChat2Binding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;
  /**
   * Only stores the view it receives. _localFieldCount is passed on to ViewDataBinding unchanged.
   */
  public ActivityConnectChat2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.compose.ui.platform.ComposeView composeView
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
  }

  @NonNull
  public static ActivityConnectChat2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityConnectChat2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConnectChat2Binding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.v, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityConnectChat2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityConnectChat2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false leave the returned root detached, without parent layout
    // params.
    return ViewDataBinding.<ActivityConnectChat2Binding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.v, null, false, component);
  }
  public static ActivityConnectChat2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityConnectChat2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of R.layout.v.
    return (ActivityConnectChat2Binding)bind(component, view, com.evdavo.whitepeachplanet.R.layout.v);
  }
}
