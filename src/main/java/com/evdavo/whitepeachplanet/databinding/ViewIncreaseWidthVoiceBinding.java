/*
 * Holds typed references to the four views of layout R.layout.u6: a Lottie animation view, a
 * linear container, a progress bar and a text view. It offers static ways to obtain them, either
 * by inflating a new view tree or by binding one that already exists. Each short overload fills in
 * DataBindingUtil.getDefaultComponent() and falls through to the overload that takes an explicit
 * component. Inflation ends in ViewDataBinding.inflateInternal and binding ends in
 * ViewDataBinding.bind, and both use the same layout id. ViewIncreaseWidthVoiceBindingImpl fills
 * the fields.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.evdavo.whitepeachplanet.R;

public abstract class ViewIncreaseWidthVoiceBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView ivPlay;

  @NonNull
  public final LinearLayout llVoice;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvVoiceTime;

  /**
   * The four fields are final and set only here, so a subclass must supply every view at
   * construction; _localFieldCount goes to ViewDataBinding unchanged.
   */
  public ViewIncreaseWidthVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView ivPlay, LinearLayout llVoice, ProgressBar progressBar,
      TextView tvVoiceTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlay = ivPlay;
    this.llVoice = llVoice;
    this.progressBar = progressBar;
    this.tvVoiceTime = tvVoiceTime;
  }

  @NonNull
  public static ViewIncreaseWidthVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewIncreaseWidthVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Works like the explicit-component overload with the default component; with attachToRoot
    // true the inflated tree is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewIncreaseWidthVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.u6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewIncreaseWidthVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the tree gets no layout params from a parent and is not
    // attached anywhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.u6, null, false, component);
  }

  public static ViewIncreaseWidthVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIncreaseWidthVoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.u6, since ViewDataBinding.bind
    // resolves the binding by that layout id.
    return (ViewIncreaseWidthVoiceBinding)bind(component, view, R.layout.u6);
  }
}
