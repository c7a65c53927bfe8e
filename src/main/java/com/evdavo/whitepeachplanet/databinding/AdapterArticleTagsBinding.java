/*
 * Holds a single bindable String for the tag item layout D0 and provides the static inflate and
 * bind overloads that create the binding. Subclasses implement setData, and getData returns the
 * last stored value, which may be null.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class AdapterArticleTagsBinding extends ViewDataBinding {
  /**
   * Written by the subclass's setData and read there when the text is bound.
   */
  @Bindable
  protected String mData;

  public AdapterArticleTagsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations must store the value and schedule a rebind so the shown text follows it.
   */
  public abstract void setData(@Nullable String data);

  @Nullable
  public String getData() {
    return this.mData;
  }

  @NonNull
  public static AdapterArticleTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterArticleTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates D0 through ViewDataBinding, which also maps its views into the binding.
    return ViewDataBinding.<AdapterArticleTagsBinding>inflateInternal(inflater, R.layout.D0, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterArticleTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterArticleTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<AdapterArticleTagsBinding>inflateInternal(inflater, R.layout.D0, null, false, component);
  }

  public static AdapterArticleTagsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterArticleTagsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding returned for layout D0 to this type.
    return (AdapterArticleTagsBinding)bind(component, view, R.layout.D0);
  }
}
