/*
 * Gives typed access to the views of layout R.layout.u0: an edit field, an arrow image, a switch
 * and three text views. Each static factory passes that same layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The fields are filled only by a
 * subclass calling the constructor. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). The layout's root view has no public field here, so
 * callers reach it through the base class.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

/**
 * Abstract, so the six view fields are set only when a subclass passes views up through the
 * constructor.
 */
public abstract class ViewDocumentInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText etInfoName;

  @NonNull
  public final AppCompatImageView ivArrowNext;

  @NonNull
  public final SwitchCompat switchValue;

  @NonNull
  public final AppCompatTextView tvInfoName;

  @NonNull
  public final AppCompatTextView tvInfoTips;

  @NonNull
  public final AppCompatTextView tvInfoValue;

  /**
   * Copies the six views exactly as passed, with no null check, so a subclass must give them in
   * parameter order; the root view itself is handled by ViewDataBinding.
   */
  public ViewDocumentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etInfoName, AppCompatImageView ivArrowNext, SwitchCompat switchValue,
      AppCompatTextView tvInfoName, AppCompatTextView tvInfoTips, AppCompatTextView tvInfoValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInfoName = etInfoName;
    this.ivArrowNext = ivArrowNext;
    this.switchValue = switchValue;
    this.tvInfoName = tvInfoName;
    this.tvInfoTips = tvInfoTips;
    this.tvInfoValue = tvInfoValue;
  }

  @NonNull
  public static ViewDocumentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the returned root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDocumentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.u0 under the given parent and adds the inflated root to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ViewDocumentInfoBinding>inflateInternal(inflater, R.layout.u0, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDocumentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload above, with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDocumentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the inflated view is never attached to a parent.
    return ViewDataBinding.<ViewDocumentInfoBinding>inflateInternal(inflater, R.layout.u0, null, false, component);
  }

  public static ViewDocumentInfoBinding bind(@NonNull View view) {
    // Binds an existing view that holds R.layout.u0 rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDocumentInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to this layout's type.
    return (ViewDocumentInfoBinding)bind(component, view, R.layout.u0);
  }
}
