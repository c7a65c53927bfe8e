/*
 * Holds typed references to the views of layout l5: an avatar, call and close-call images, caller
 * name, caller type and call time texts, a ConstraintLayout named rootLayout, and microphone and
 * speaker images, each set inside its own FrameLayout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with l5 and every bind overload ends in the inherited bind with
 * l5, so those three calls must agree on the layout. The constructor only stores views its caller
 * has already found.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

/**
 * Abstract: callers get an instance through the static factories, which create the binding
 * registered for l5.
 */
public abstract class PhoneCallViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final AppCompatImageView callImageView;

  @NonNull
  public final TextView callTimeTextView;

  @NonNull
  public final TextView callerNameTextView;

  @NonNull
  public final TextView callerTypeTextView;

  @NonNull
  public final ImageView closeCallImageView;

  @NonNull
  public final ImageView microphoneImageView;

  @NonNull
  public final FrameLayout microphoneLayout;

  /**
   * A named ConstraintLayout field, separate from the root the superclass receives as _root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView speakerImageView;

  @NonNull
  public final FrameLayout speakerLayout;

  /**
   * The 11 views are stored by position, so a caller passing them in another order would put views
   * in the wrong fields; _localFieldCount is the number of observable fields watched.
   */
  public PhoneCallViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImageView, AppCompatImageView callImageView, TextView callTimeTextView,
      TextView callerNameTextView, TextView callerTypeTextView, ImageView closeCallImageView,
      ImageView microphoneImageView, FrameLayout microphoneLayout, ConstraintLayout rootLayout,
      ImageView speakerImageView, FrameLayout speakerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImageView = avatarImageView;
    this.callImageView = callImageView;
    this.callTimeTextView = callTimeTextView;
    this.callerNameTextView = callerNameTextView;
    this.callerTypeTextView = callerTypeTextView;
    this.closeCallImageView = closeCallImageView;
    this.microphoneImageView = microphoneImageView;
    this.microphoneLayout = microphoneLayout;
    this.rootLayout = rootLayout;
    this.speakerImageView = speakerImageView;
    this.speakerLayout = speakerLayout;
  }

  @NonNull
  public static PhoneCallViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component from DataBindingUtil and inflates l5 with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PhoneCallViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters; with attachToRoot true the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneCallViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal goes through DataBindingUtil, which creates the binding registered for l5
    // and returns it as this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.l5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PhoneCallViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.l5, null, false, component);
  }

  public static PhoneCallViewLayoutBinding bind(@NonNull View view) {
    // For a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneCallViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind for layout l5 and casts the result, so view is expected
    // to be the root of an inflated l5 tree.
    return (PhoneCallViewLayoutBinding)bind(component, view, R.layout.l5);
  }
}
