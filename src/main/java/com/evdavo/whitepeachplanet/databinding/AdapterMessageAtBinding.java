/*
 * Gives typed access to an image view, two AppCompatTextViews and an HtmlLoaderTextView in one
 * item layout, plus a bindable MessageCommunityItemBean. The static inflate overloads all go
 * through ViewDataBinding.inflateInternal with R.layout.l1, and bind adopts a view already
 * inflated from that layout. Overloads without a component argument use DataBindingUtil's default
 * component. setData is abstract, so storing the bean and refreshing the views falls to the
 * subclass, while getData hands back the stored bean.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;

public abstract class AdapterMessageAtBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatTextView tvMessageName;

  @NonNull
  public final HtmlLoaderTextView tvMessageReceive;

  @NonNull
  public final AppCompatTextView tvMessageTime;

  /**
   * Null until setData runs, and read back unchanged by getData.
   */
  @Bindable
  protected MessageCommunityItemBean mData;

  public AdapterMessageAtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivHead, AppCompatTextView tvMessageName,
      HtmlLoaderTextView tvMessageReceive, AppCompatTextView tvMessageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvMessageName = tvMessageName;
    this.tvMessageReceive = tvMessageReceive;
    this.tvMessageTime = tvMessageTime;
  }

  public abstract void setData(@Nullable MessageCommunityItemBean data);

  @Nullable
  public MessageCommunityItemBean getData() {
    return mData;
  }

  @NonNull
  public static AdapterMessageAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMessageAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // params.
    return ViewDataBinding.<AdapterMessageAtBinding>inflateInternal(inflater, R.layout.l1, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterMessageAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterMessageAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller adds it later.
    return ViewDataBinding.<AdapterMessageAtBinding>inflateInternal(inflater, R.layout.l1, null, false, component);
  }

  public static AdapterMessageAtBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterMessageAtBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.l1.
    return (AdapterMessageAtBinding)bind(component, view, R.layout.l1);
  }
}
