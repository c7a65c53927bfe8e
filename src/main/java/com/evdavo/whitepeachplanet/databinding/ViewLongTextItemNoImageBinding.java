/*
 * Abstract binding that exposes one LongArticleNoImageView as itemView, tied to R.layout.z6. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with that id, and bind wraps a view
 * that is already inflated. The concrete subclass sets itemView once in its constructor.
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
import com.evdavo.whitepeachplanet.view.multi.LongArticleNoImageView;

public abstract class ViewLongTextItemNoImageBinding extends ViewDataBinding {
  @NonNull
  public final LongArticleNoImageView itemView;

  public ViewLongTextItemNoImageBinding(Object _bindingComponent, View _root, int _localFieldCount, LongArticleNoImageView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  @NonNull
  public static ViewLongTextItemNoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and calls the four-argument form, which is marked
    // @Deprecated but still does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLongTextItemNoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.z6 under root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<ViewLongTextItemNoImageBinding>inflateInternal(inflater, R.layout.z6, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLongTextItemNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLongTextItemNoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root itself.
    return ViewDataBinding.<ViewLongTextItemNoImageBinding>inflateInternal(inflater, R.layout.z6, null, false, component);
  }

  public static ViewLongTextItemNoImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLongTextItemNoImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same id as inflate, so both paths produce this binding type and the cast holds.
    return (ViewLongTextItemNoImageBinding)bind(component, view, R.layout.z6);
  }
}
