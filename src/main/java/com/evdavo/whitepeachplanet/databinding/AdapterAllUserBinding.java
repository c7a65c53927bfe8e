/*
 * Declares the user-list item binding: four public view fields, a bindable HxUserInfo held in
 * mData, and static factories for inflating or binding adapter_all_user. The setter is abstract
 * and its subclass stores the value and schedules a rebind; getData only returns what was last
 * stored. All factory overloads funnel into one inflateInternal or bind call that uses the default
 * component when none is given.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.HxUserInfo;

public abstract class AdapterAllUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  /**
   * This is written only by the subclass's setData and read by getData and by the subclass's
   * binding pass; it stays null until set.
   */
  @Bindable
  protected HxUserInfo mData;

  /**
   * The views come in already resolved from the subclass's slot array; the order of the arguments
   * must match that subclass's super call.
   */
  public AdapterAllUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, ImageView ivHead, TextView tvContent, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivHead = ivHead;
    this.tvContent = tvContent;
    this.tvName = tvName;
  }

  /**
   * Implementations must store the value and request a rebind so the text views pick it up.
   */
  public abstract void setData(@Nullable HxUserInfo data);

  @Nullable
  public HxUserInfo getData() {
    return mData;
  }

  @NonNull
  public static AdapterAllUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is fetched on every call when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterAllUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAllUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is built without a parent and left unattached.
    return inflate(inflater, (ViewGroup) null, false, component);
  }

  @NonNull
  public static AdapterAllUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterAllUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, keeping the layout id in a single place.
    return ViewDataBinding.<AdapterAllUserBinding>inflateInternal(inflater, R.layout.adapter_all_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterAllUserBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the binding registered for adapter_all_user, and the cast assumes the view came
    // from that layout.
    return (AdapterAllUserBinding)bind(component, view, R.layout.adapter_all_user);
  }
}
