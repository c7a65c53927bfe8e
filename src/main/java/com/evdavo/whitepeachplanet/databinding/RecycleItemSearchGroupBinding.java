/*
 * Gives typed access to four views of layout R.layout.s5: one image and three text views. The
 * binding is created by inflating that layout or attached to an already inflated tree. Every
 * overload ends in a ViewDataBinding helper called with R.layout.s5, and the two-argument and
 * three-argument forms fill in the default component. The constructor only stores the views handed
 * to it by RecycleItemSearchGroupBindingImpl.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class RecycleItemSearchGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvNames;

  /**
   * The views arrive already cast by the subclass, in the order ivTitle, tvAdd, tvDescribe,
   * tvNames, and each is stored as is.
   */
  public RecycleItemSearchGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivTitle, TextView tvAdd, TextView tvDescribe, TextView tvNames) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.tvAdd = tvAdd;
    this.tvDescribe = tvDescribe;
    this.tvNames = tvNames;
  }

  @NonNull
  public static RecycleItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot false keeps the view out of root while still using root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecycleItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.s5 and returns the binding object created for that layout
    // id.
    return ViewDataBinding.<RecycleItemSearchGroupBinding>inflateInternal(inflater, R.layout.s5, root, attachToRoot, component);
  }

  @NonNull
  public static RecycleItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecycleItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root has no layout parameters until it is added to a container.
    return ViewDataBinding.<RecycleItemSearchGroupBinding>inflateInternal(inflater, R.layout.s5, null, false, component);
  }

  /**
   * Use this for a tree that was already inflated, for example one reused by a list adapter.
   */
  public static RecycleItemSearchGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecycleItemSearchGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from R.layout.s5.
    return (RecycleItemSearchGroupBinding)bind(component, view, R.layout.s5);
  }
}
