/*
 * Declares six views as final fields: an AppCompatEditText, two AppCompatImageViews, a
 * LinearLayout, a TextView and the app's CapsuleView. It also offers static factories for
 * R.layout.view_ai_chat_bottom. Inflate overloads end in ViewDataBinding.inflateInternal and bind
 * in the base class bind, both keyed by that layout id; overloads lacking a component use
 * DataBindingUtil.getDefaultComponent(). Callers reach etChatInput, ivChatSend and the other views
 * through these fields.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.CapsuleView;

public abstract class ViewAiChatBottomBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etChatInput;

  @NonNull
  public final AppCompatImageView ivChatSend;

  @NonNull
  public final AppCompatImageView ivInputExpand;

  @NonNull
  public final LinearLayout llBottomLine;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final CapsuleView viewCapsule;

  /**
   * Fields are set by position; ivChatSend and ivInputExpand share a type, so swapping those two
   * arguments compiles but crosses the fields.
   */
  public ViewAiChatBottomBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText etChatInput, AppCompatImageView ivChatSend, AppCompatImageView ivInputExpand, LinearLayout llBottomLine, TextView tvTips, CapsuleView viewCapsule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etChatInput = etChatInput;
    this.ivChatSend = ivChatSend;
    this.ivInputExpand = ivInputExpand;
    this.llBottomLine = llBottomLine;
    this.tvTips = tvTips;
    this.viewCapsule = viewCapsule;
  }

  @NonNull
  public static ViewAiChatBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAiChatBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root lends layout params to the top view, and attachToRoot decides whether the
    // tree is also added to it.
    return ViewDataBinding.<ViewAiChatBottomBinding>inflateInternal(inflater, R.layout.view_ai_chat_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAiChatBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewAiChatBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewAiChatBottomBinding>inflateInternal(inflater, R.layout.view_ai_chat_bottom, null, false, component);
  }

  public static ViewAiChatBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAiChatBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library resolves for this layout id on the given view.
    return (ViewAiChatBottomBinding)bind(component, view, R.layout.view_ai_chat_bottom);
  }
}
