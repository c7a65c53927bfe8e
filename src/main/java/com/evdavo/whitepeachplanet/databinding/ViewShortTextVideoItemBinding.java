/*
 * Abstract data binding for layout E6, whose root is a ShortArticleVideoView exposed as itemView.
 * The two inflate paths and the bind path each narrow to one library call with E6: inflateInternal
 * or bind. The short overloads fill in DataBindingUtil's default component, so callers usually
 * need only an inflater or a view. ViewShortTextVideoItemBindingImpl calls the constructor with
 * the root view it mapped.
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
import com.evdavo.whitepeachplanet.view.multi.ShortArticleVideoView;

public abstract class ViewShortTextVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final ShortArticleVideoView itemView;

  /**
   * The subclass passes 0 here, because no observable fields are tracked; itemView is kept as
   * given.
   */
  public ViewShortTextVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShortArticleVideoView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  @NonNull
  public static ViewShortTextVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewShortTextVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewShortTextVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, attachToRoot has no effect and the view comes back unattached.
    return ViewDataBinding.<ViewShortTextVideoItemBinding>inflateInternal(inflater, R.layout.E6, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewShortTextVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null parent with attachToRoot false.
    return ViewDataBinding.<ViewShortTextVideoItemBinding>inflateInternal(inflater, R.layout.E6, null, false, component);
  }

  public static ViewShortTextVideoItemBinding bind(@NonNull View view) {
    // Forwards the call with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShortTextVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding for layout E6 to this type.
    return (ViewShortTextVideoItemBinding)bind(component, view, R.layout.E6);
  }
}
