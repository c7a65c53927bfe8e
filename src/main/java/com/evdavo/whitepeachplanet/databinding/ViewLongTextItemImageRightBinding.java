/*
 * Holds one typed reference, itemView, a LongArticleRightImageView taken from layout R.layout.y6.
 * Callers either inflate the layout or bind a view that already exists. Each short overload
 * supplies DataBindingUtil.getDefaultComponent() and forwards to the overload that takes a
 * component. That overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with the
 * same layout id. The returned binding exposes only this one view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.multi.LongArticleRightImageView;

public abstract class ViewLongTextItemImageRightBinding extends ViewDataBinding {
  @NonNull
  public final LongArticleRightImageView itemView;

  /**
   * The single view is stored in a final field and cannot be replaced after construction.
   */
  public ViewLongTextItemImageRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LongArticleRightImageView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  @NonNull
  public static ViewLongTextItemImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component and forwards to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLongTextItemImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLongTextItemImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed to inflateInternal unchanged.
    return ViewDataBinding.inflateInternal(inflater, R.layout.y6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLongTextItemImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.inflateInternal(inflater, R.layout.y6, null, false, component);
  }

  public static ViewLongTextItemImageRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLongTextItemImageRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from R.layout.y6, since ViewDataBinding.bind resolves the binding by that
    // id before this cast.
    return (ViewLongTextItemImageRightBinding)bind(component, view, R.layout.y6);
  }
}
