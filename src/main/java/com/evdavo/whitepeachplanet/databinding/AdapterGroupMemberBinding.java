/*
 * Declares the view handles of layout R.layout.c1: three ImageViews and three TextViews, plus a
 * bindable Member. The static inflate and bind overloads supply DataBindingUtil's default
 * component. They then defer to ViewDataBinding.inflateInternal or bind with that layout id, which
 * return the concrete binding. setData is abstract; the subclass stores the Member and schedules
 * the rebind.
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
import com.evdavo.whitepeachplanet.model.entity.Member;

public abstract class AdapterGroupMemberBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  /**
   * Null until setData runs; getData returns it as stored.
   */
  @Bindable
  protected Member mData;

  /**
   * The subclass passes views from its bindings array in exactly this parameter order, so
   * reordering these parameters would assign the wrong views to the fields.
   */
  public AdapterGroupMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, ImageView ivMore, ImageView ivSex, TextView tvContent, TextView tvName,
      TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivSex = ivSex;
    this.tvContent = tvContent;
    this.tvName = tvName;
    this.tvTag = tvTag;
  }

  public abstract void setData(@Nullable Member data);

  @Nullable
  public Member getData() {
    return mData;
  }

  @NonNull
  public static AdapterGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterGroupMemberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.c1 is the layout id that selects this binding class.
    return ViewDataBinding.<AdapterGroupMemberBinding>inflateInternal(inflater, R.layout.c1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so a parent's layout params are not applied.
    return ViewDataBinding.<AdapterGroupMemberBinding>inflateInternal(inflater, R.layout.c1, null, false, component);
  }

  @Deprecated
  public static AdapterGroupMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup keyed by R.layout.c1 chooses the concrete class, and the result is cast to this
    // type.
    return (AdapterGroupMemberBinding)bind(component, view, R.layout.c1);
  }
}
