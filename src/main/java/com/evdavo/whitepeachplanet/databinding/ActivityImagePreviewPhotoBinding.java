/*
 * Gives typed access to three views of layout R.layout.L (a FrameLayout, a ConstraintLayout and a
 * TextView) plus the static entry points that produce that access. inflate builds a fresh view
 * tree from the layout, and bind wraps an existing one. In both cases the short overloads fill in
 * DataBindingUtil's default component and forward to the deprecated variants, which are the only
 * ones that call the library with R.layout.L.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityImagePreviewPhotoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView tvChangeBg;

  /**
   * Fields are final and set once here, so the handles stay the same for the binding's lifetime.
   */
  public ActivityImagePreviewPhotoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContent, ConstraintLayout main, TextView tvChangeBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContent = flContent;
    this.main = main;
    this.tvChangeBg = tvChangeBg;
  }

  @NonNull
  public static ActivityImagePreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImagePreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImagePreviewPhotoBinding>inflateInternal(inflater, R.layout.L, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagePreviewPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImagePreviewPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false means the layout root is created standalone, ready to be set as
    // a content view or added to a parent later.
    return ViewDataBinding.<ActivityImagePreviewPhotoBinding>inflateInternal(inflater, R.layout.L, null, false, component);
  }

  public static ActivityImagePreviewPhotoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePreviewPhotoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of R.layout.L; the library's result is cast to this
    // type.
    return (ActivityImagePreviewPhotoBinding)bind(component, view, R.layout.L);
  }
}
