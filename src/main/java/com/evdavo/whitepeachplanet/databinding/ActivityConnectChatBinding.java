/*
 * Declares six typed fields for the layout R.layout.u: a ComposeView, an input field, a container,
 * a bottom ConstraintLayout, an image view and a plain View. It also provides the static factories
 * that create the binding. The constructor only stores the views it is handed, and the subclass
 * finds and casts them. The component-free inflate and bind overloads pass DataBindingUtil's
 * default component to the deprecated overloads, which call inflateInternal or
 * ViewDataBinding.bind with that fixed id.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityConnectChatBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.compose.ui.platform.ComposeView composeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etChatInput;
    @NonNull
    public final android.widget.FrameLayout flContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout llBottomLine;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView tvChatSend;
    @NonNull
    public final android.view.View viewCover;
  /**
   * Arguments arrive in field order and are stored as given, with no null checks. _localFieldCount
   * is handed on to ViewDataBinding.
   */
  public ActivityConnectChatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.compose.ui.platform.ComposeView composeView
        , androidx.appcompat.widget.AppCompatEditText etChatInput
        , android.widget.FrameLayout flContainer
        , androidx.constraintlayout.widget.ConstraintLayout llBottomLine
        , androidx.appcompat.widget.AppCompatImageView tvChatSend
        , android.view.View viewCover
        ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.etChatInput = etChatInput;
    this.flContainer = flContainer;
    this.llBottomLine = llBottomLine;
    this.tvChatSend = tvChatSend;
    this.viewCover = viewCover;
  }

  @NonNull
  public static ActivityConnectChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityConnectChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivityConnectChatBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.u, root, attachToRoot, component);
  }
  @NonNull
  public static ActivityConnectChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static ActivityConnectChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and attachToRoot false return a detached root without parent layout params.
    return ViewDataBinding.<ActivityConnectChatBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.u, null, false, component);
  }
  public static ActivityConnectChatBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActivityConnectChatBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of R.layout.u.
    return (ActivityConnectChatBinding)bind(component, view, com.evdavo.whitepeachplanet.R.layout.u);
  }
}
