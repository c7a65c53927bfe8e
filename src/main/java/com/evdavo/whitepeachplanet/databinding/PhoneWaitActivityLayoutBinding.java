/*
 * Gives typed access to the fourteen views of layout R.layout.m5, either by inflating that layout
 * or by wrapping a view tree already inflated from it. Every inflate and bind overload ends in a
 * ViewDataBinding helper called with R.layout.m5. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it. The constructor only stores the
 * views it is given. Which inflated view lands in which field is settled by
 * PhoneWaitActivityLayoutBindingImpl, which casts the slots of its mapped array in the same order
 * as the parameters here.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class PhoneWaitActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView answerCloseImageView;

  @NonNull
  public final ImageView answerImageView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final LinearLayout callLayout;

  @NonNull
  public final ImageView closeCallImageView;

  @NonNull
  public final TextView closeCallTextView;

  @NonNull
  public final ImageView ivZoomWindow;

  @NonNull
  public final ImageView microphoneImageView;

  @NonNull
  public final TextView microphoneTextView;

  @NonNull
  public final ImageView otherSideAvatarImageView;

  @NonNull
  public final TextView otherSideNameTextView;

  @NonNull
  public final ImageView speakerImageView;

  @NonNull
  public final TextView speakerTextView;

  @NonNull
  public final TextView stateTv;

  /**
   * _localFieldCount goes straight to ViewDataBinding. PhoneWaitActivityLayoutBindingImpl passes 0
   * because this layout observes no fields, and each view parameter is assigned unchanged to its
   * final field.
   */
  public PhoneWaitActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView answerCloseImageView, ImageView answerImageView, LinearLayout answerLayout, LinearLayout callLayout, ImageView closeCallImageView, TextView closeCallTextView, ImageView ivZoomWindow, ImageView microphoneImageView, TextView microphoneTextView, ImageView otherSideAvatarImageView, TextView otherSideNameTextView, ImageView speakerImageView, TextView speakerTextView, TextView stateTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerCloseImageView = answerCloseImageView;
    this.answerImageView = answerImageView;
    this.answerLayout = answerLayout;
    this.callLayout = callLayout;
    this.closeCallImageView = closeCallImageView;
    this.closeCallTextView = closeCallTextView;
    this.ivZoomWindow = ivZoomWindow;
    this.microphoneImageView = microphoneImageView;
    this.microphoneTextView = microphoneTextView;
    this.otherSideAvatarImageView = otherSideAvatarImageView;
    this.otherSideNameTextView = otherSideNameTextView;
    this.speakerImageView = speakerImageView;
    this.speakerTextView = speakerTextView;
    this.stateTv = stateTv;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters for the new view and does not
   * receive it as a child. With true, the view is added to root.
   */
  @NonNull
  public static PhoneWaitActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneWaitActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.m5 and returns the binding object the library creates for
    // that layout id; the type argument fixes the return type.
    return ViewDataBinding.<PhoneWaitActivityLayoutBinding>inflateInternal(inflater, R.layout.m5, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until a container adds it.
   */
  @NonNull
  public static PhoneWaitActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PhoneWaitActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PhoneWaitActivityLayoutBinding>inflateInternal(inflater, R.layout.m5, null, false, component);
  }

  /**
   * Wraps a view that was already inflated instead of inflating a new tree.
   */
  public static PhoneWaitActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneWaitActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is sound only when view came from R.layout.m5, since the base bind picks the
    // binding class from that layout id.
    return (PhoneWaitActivityLayoutBinding)bind(component, view, R.layout.m5);
  }
}
