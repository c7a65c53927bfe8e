/*
 * Gives typed access to the six views of the R.layout.l4 layout: one ImageView and five TextViews.
 * Static factories inflate the layout or bind an existing view. Each routes through a deprecated
 * overload that calls ViewDataBinding.bind or inflateInternal with R.layout.l4 and casts the
 * outcome to this type. DataBindingUtil.getDefaultComponent() is supplied when no component is
 * given.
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

public abstract class ItemSearchTopicBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemBrowse;

  @NonNull
  public final TextView itemBrowseNums;

  @NonNull
  public final TextView itemDes;

  @NonNull
  public final TextView itemDesNums;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  /**
   * Only assigns the views passed in by a subclass; the fields are final, so these references
   * cannot change after construction.
   */
  public ItemSearchTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemBrowse, TextView itemBrowseNums, TextView itemDes, TextView itemDesNums,
      ImageView itemImage, TextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBrowse = itemBrowse;
    this.itemBrowseNums = itemBrowseNums;
    this.itemDes = itemDes;
    this.itemDesNums = itemDesNums;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @NonNull
  public static ItemSearchTopicBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component. The explicit-component overloads are deprecated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot only has an effect with a non-null root; with root null, the tree comes back
   * detached.
   */
  @NonNull
  public static ItemSearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSearchTopicBinding)bind(component, view, R.layout.l4);
  }

  @Deprecated
  @NonNull
  public static ItemSearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same R.layout.l4 id is used here and in bind, so both paths yield the same binding type.
    return (ItemSearchTopicBinding)inflateInternal(inflater, R.layout.l4, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching.
    return (ItemSearchTopicBinding)inflateInternal(inflater, R.layout.l4, null, false, component);
  }
}
