/*
 * Declares the view fields of a data-binding layout, along with static factories. The layout's
 * root is a ConstraintLayout holding an edit field, three image views and a text view. Each bind
 * and inflate overload delegates to a ViewDataBinding helper for layout R.layout.H3 and casts the
 * result to this type; overloads without a component argument pass DataBindingUtil's default
 * component. Fields are assigned once in the constructor, which IncludeMessageSendBindingImpl
 * calls with views taken from the inflated hierarchy; there, clRoot is the root view itself.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class IncludeMessageSendBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView ivAt;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final AppCompatImageView ivExpend;

  @NonNull
  public final AppCompatTextView tvSure;

  /**
   * Subclasses pass the number of observable fields to track; the Impl passes 0.
   */
  public IncludeMessageSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, AppCompatEditText etInput, AppCompatImageView ivAt,
      AppCompatImageView ivEmoji, AppCompatImageView ivExpend, AppCompatTextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etInput = etInput;
    this.ivAt = ivAt;
    this.ivEmoji = ivEmoji;
    this.ivExpend = ivExpend;
    this.tvSure = tvSure;
  }

  public static IncludeMessageSendBinding bind(@NonNull View view) {
    // Convenience form that supplies the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeMessageSendBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding produced for this view belongs to layout H3.
    return (IncludeMessageSendBinding)bind(component, view, R.layout.H3);
  }

  @NonNull
  public static IncludeMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root, when requested, is left to inflateInternal rather than done by hand.
    return (IncludeMessageSendBinding)inflateInternal(inflater, R.layout.H3, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeMessageSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeMessageSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no container layout params.
    return (IncludeMessageSendBinding)inflateInternal(inflater, R.layout.H3, null, false, component);
  }
}
