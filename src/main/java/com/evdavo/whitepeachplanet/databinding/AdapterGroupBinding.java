/*
 * Exposes the three views of layout R.layout.Y0 (a head image and two text views) and a bindable
 * Group item, and creates the binding by inflating Y0 or by wrapping a view already built from it.
 * The item goes in through the abstract setData and comes back through getData. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.Y0, the bind overloads in the
 * inherited bind(component, view, layoutId) with a cast, and DataBindingUtil.getDefaultComponent()
 * stands in when no component is given.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.Group;

public abstract class AdapterGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * Current group, null until setData is called; subclasses write it and getData reads it.
   */
  @Bindable
  protected Group mData;

  /**
   * Fields are filled in argument order, so a subclass must pass head image, content text and name
   * text in exactly that order.
   */
  public AdapterGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, TextView tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  /**
   * Left to the subclass, which decides how the new group reaches the views.
   */
  public abstract void setData(@Nullable Group data);

  /**
   * Returns the stored field without rebinding, null before any setData.
   */
  @Nullable
  public Group getData() {
    return mData;
  }

  @NonNull
  public static AdapterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil.getDefaultComponent() and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is detached.
    return ViewDataBinding.<AdapterGroupBinding>inflateInternal(inflater, R.layout.Y0, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AdapterGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterGroupBinding>inflateInternal(inflater, R.layout.Y0, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view from R.layout.Y0 with the default component.
   */
  public static AdapterGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been built from R.layout.Y0.
    return (AdapterGroupBinding)bind(component, view, R.layout.Y0);
  }
}
