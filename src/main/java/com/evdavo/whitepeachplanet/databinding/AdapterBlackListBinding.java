/*
 * Exposes six views of the item layout F0, among them a SwipeMenuLayout and a TextView tvDelete,
 * plus one bindable BlackListItemBean. Subclasses implement setData to store the item and schedule
 * a rebind, and getData returns the stored item or null. The static inflate overloads inflate F0
 * and bind wraps a view inflated from it. Overloads without a component argument pass the default
 * binding component.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.BlackListItemBean;
import com.evdavo.whitepeachplanet.view.SwipeMenuLayout;

public abstract class AdapterBlackListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final AppCompatTextView tvBlackDesc;

  @NonNull
  public final AppCompatTextView tvBlackName;

  @NonNull
  public final AppCompatTextView tvBlackTime;

  @NonNull
  public final TextView tvDelete;

  @Bindable
  protected BlackListItemBean mData;

  /**
   * Views arrive in parameter order and are stored as given; the subclass casts each mapped slot
   * to the matching type.
   */
  public AdapterBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivHead, SwipeMenuLayout swipeMenuLayout, AppCompatTextView tvBlackDesc, AppCompatTextView tvBlackName, AppCompatTextView tvBlackTime, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvBlackDesc = tvBlackDesc;
    this.tvBlackName = tvBlackName;
    this.tvBlackTime = tvBlackTime;
    this.tvDelete = tvDelete;
  }

  /**
   * The item may be null; implementations store it and request a rebind.
   */
  public abstract void setData(@Nullable BlackListItemBean data);

  @Nullable
  public BlackListItemBean getData() {
    return this.mData;
  }

  @NonNull
  public static AdapterBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component, so the component-taking overload holds the only
    // inflation call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBlackListBinding>inflateInternal(inflater, R.layout.F0, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterBlackListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent or attach, so the caller adds the returned root to a container.
    return ViewDataBinding.<AdapterBlackListBinding>inflateInternal(inflater, R.layout.F0, null, false, component);
  }

  public static AdapterBlackListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterBlackListBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding found for layout F0 to this type.
    return (AdapterBlackListBinding)bind(component, view, R.layout.F0);
  }
}
