/*
 * Declares the binding type for a comment row that holds one HtmlLoaderTextView and a ChildReply
 * value. Callers build it through the static inflate or bind methods, which pass the layout
 * resource and a binding component to ViewDataBinding. The concrete subclass implements setData
 * and decides how the value reaches the view.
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
import com.evdavo.whitepeachplanet.model.entity.ChildReply;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;

public abstract class AdapterCommentBinding extends ViewDataBinding {
  @NonNull
  public final HtmlLoaderTextView commentContentTv;

  @Bindable
  protected ChildReply mData;

  public AdapterCommentBinding(Object _bindingComponent, View _root, int _localFieldCount, HtmlLoaderTextView commentContentTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentContentTv = commentContentTv;
  }

  public abstract void setData(@Nullable ChildReply data);

  @Nullable
  public ChildReply getData() {
    return this.mData;
  }

  @NonNull
  public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The non-deprecated overloads pass DataBindingUtil's default component to the deprecated
    // ones, which do the actual inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCommentBinding>inflateInternal(inflater, R.layout.S0, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the row is not attached and gets no layout parameters from a parent.
    return ViewDataBinding.<AdapterCommentBinding>inflateInternal(inflater, R.layout.S0, null, false, component);
  }

  public static AdapterCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this same layout; the cast expects the binding made
    // for it.
    return (AdapterCommentBinding)bind(component, view, R.layout.S0);
  }
}
