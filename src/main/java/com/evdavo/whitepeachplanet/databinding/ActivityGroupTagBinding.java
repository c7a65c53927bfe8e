/*
 * Declares the typed view handles for layout R.layout.J and the static ways to obtain them:
 * inflate overloads build the view tree and a binding for it, while bind wraps a view that is
 * already inflated. Every overload ends in one of two library calls, inflateInternal or bind, with
 * the layout id and a binding component. The shorter overloads supply DataBindingUtil's default
 * component.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityGroupTagBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerviewTag;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final LayoutTitle2Binding title;

  @NonNull
  public final TextView tvNum;

  /**
   * Only stores the views it is given. ActivityGroupTagBindingImpl looks them up and passes them
   * in, with title already wrapped as its own binding.
   */
  public ActivityGroupTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerviewTag, RecyclerView rvRecommend, LayoutTitle2Binding title,
      TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerviewTag = recyclerviewTag;
    this.rvRecommend = rvRecommend;
    this.title = title;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityGroupTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupTagBinding>inflateInternal(inflater, R.layout.J, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent view, the inflated root is returned detached, and its XML layout parameters
    // are not applied until it is added somewhere.
    return ViewDataBinding.<ActivityGroupTagBinding>inflateInternal(inflater, R.layout.J, null, false, component);
  }

  public static ActivityGroupTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupTagBinding)bind(component, view, R.layout.J);
  }
}
