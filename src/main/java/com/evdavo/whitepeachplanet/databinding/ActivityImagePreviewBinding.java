/*
 * Holds three views of layout R.layout.K (an ImageView, a ConstraintLayout and an ImagesViewPager)
 * and offers static factories that create a binding holding them. The inflate overloads create the
 * views from the layout, and the bind overloads adopt an existing view. The overloads without a
 * component pass DataBindingUtil's default component on to the deprecated forms, which call into
 * ViewDataBinding with R.layout.K.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.ImagesViewPager;

public abstract class ActivityImagePreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnSave;

  @NonNull
  public final ConstraintLayout llImg;

  @NonNull
  public final ImagesViewPager viewpager2;

  /**
   * Only stores the views it receives; finding and casting them is done by whoever calls this
   * constructor.
   */
  public ActivityImagePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnSave, ConstraintLayout llImg, ImagesViewPager viewpager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.llImg = llImg;
    this.viewpager2 = viewpager2;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A null root is allowed here; when attachToRoot is false, the parent is used only for the
    // root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.K, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityImagePreviewBinding>inflateInternal(inflater, R.layout.K, null, false, component);
  }

  public static ActivityImagePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityImagePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which layout the view belongs to, and the result is cast to
    // this type.
    return (ActivityImagePreviewBinding)bind(component, view, R.layout.K);
  }
}
