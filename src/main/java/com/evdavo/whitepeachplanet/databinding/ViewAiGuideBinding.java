/*
 * Gives typed access to the thirteen views of R.layout.view_ai_guide: three FrameLayouts, five
 * ImageViews, one LinearLayout and four TextViews. Every inflate and bind overload ends in a
 * ViewDataBinding helper called with that one layout id. The concrete subclass hands the views in
 * through the constructor, and the final fields never change after that.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ViewAiGuideBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAiChatQ1;

  @NonNull
  public final FrameLayout flAiChatQ2;

  @NonNull
  public final FrameLayout flAiChatQ3;

  @NonNull
  public final ImageView ivAiChatQ1;

  @NonNull
  public final ImageView ivAiChatQ2;

  @NonNull
  public final ImageView ivAiChatQ3;

  @NonNull
  public final ImageView ivTouch;

  @NonNull
  public final ImageView ivTouchMore;

  @NonNull
  public final LinearLayout llAiChatGuide;

  @NonNull
  public final TextView tvAiGuideTitle;

  @NonNull
  public final TextView tvQuestion1;

  @NonNull
  public final TextView tvQuestion2;

  @NonNull
  public final TextView tvQuestion3;

  public ViewAiGuideBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAiChatQ1, FrameLayout flAiChatQ2, FrameLayout flAiChatQ3, ImageView ivAiChatQ1, ImageView ivAiChatQ2, ImageView ivAiChatQ3, ImageView ivTouch, ImageView ivTouchMore, LinearLayout llAiChatGuide, TextView tvAiGuideTitle, TextView tvQuestion1, TextView tvQuestion2, TextView tvQuestion3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAiChatQ1 = flAiChatQ1;
    this.flAiChatQ2 = flAiChatQ2;
    this.flAiChatQ3 = flAiChatQ3;
    this.ivAiChatQ1 = ivAiChatQ1;
    this.ivAiChatQ2 = ivAiChatQ2;
    this.ivAiChatQ3 = ivAiChatQ3;
    this.ivTouch = ivTouch;
    this.ivTouchMore = ivTouchMore;
    this.llAiChatGuide = llAiChatGuide;
    this.tvAiGuideTitle = tvAiGuideTitle;
    this.tvQuestion1 = tvQuestion1;
    this.tvQuestion2 = tvQuestion2;
    this.tvQuestion3 = tvQuestion3;
  }

  @NonNull
  public static ViewAiGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the library's default binding component and calls the four-argument form. That form
    // is marked @Deprecated but is still the path every inflate with a parent takes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAiGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.view_ai_guide under root and attaches the result only when attachToRoot is
    // true. It returns the binding built for the new views.
    return ViewDataBinding.<ViewAiGuideBinding>inflateInternal(inflater, R.layout.view_ai_guide, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAiGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAiGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the returned root to a parent
    // itself.
    return ViewDataBinding.<ViewAiGuideBinding>inflateInternal(inflater, R.layout.view_ai_guide, null, false, component);
  }

  public static ViewAiGuideBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAiGuideBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout id as inflate, so both paths produce this binding type. The cast holds
    // because the id names this layout.
    return (ViewAiGuideBinding)bind(component, view, R.layout.view_ai_guide);
  }
}
