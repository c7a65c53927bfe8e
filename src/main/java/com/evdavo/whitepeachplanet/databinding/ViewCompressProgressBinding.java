/*
 * Holds typed references to the five views of the compress progress layout: a rounded image, a
 * Material linear progress indicator, an image view, a text view and the ConstraintLayout at the
 * top. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.view_compress_progress. The library's concrete subclass fills
 * the fields through the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.RounderImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public abstract class ViewCompressProgressBinding extends ViewDataBinding {
  @NonNull
  public final RounderImageView ivLoginHead;

  @NonNull
  public final LinearProgressIndicator progressBar;

  /**
   * The top-level view of the layout, taken from slot 0, which is the same view the binding holds
   * as its root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView tvCompressClose;

  @NonNull
  public final AppCompatTextView tvCompressText;

  /**
   * Stores the views unchanged; the subclass passes 0 for _localFieldCount because no field is
   * observed.
   */
  public ViewCompressProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RounderImageView ivLoginHead, LinearProgressIndicator progressBar,
      ConstraintLayout rootLayout, AppCompatImageView tvCompressClose,
      AppCompatTextView tvCompressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoginHead = ivLoginHead;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.tvCompressClose = tvCompressClose;
    this.tvCompressText = tvCompressText;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the views are added to root
   * or root only supplies layout parameters.
   */
  @NonNull
  public static ViewCompressProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCompressProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCompressProgressBinding>inflateInternal(inflater, R.layout.view_compress_progress, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ViewCompressProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCompressProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCompressProgressBinding>inflateInternal(inflater, R.layout.view_compress_progress, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_compress_progress, using the default component.
   */
  public static ViewCompressProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCompressProgressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCompressProgressBinding)bind(component, view, R.layout.view_compress_progress);
  }
}
