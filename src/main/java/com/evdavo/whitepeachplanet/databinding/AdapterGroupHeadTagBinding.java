/*
 * Holds the single TextView tvTag of layout R.layout.b1 and declares no data variable. Every
 * static inflate and bind overload fills in DataBindingUtil's default component when none is
 * given. They then defer to ViewDataBinding.inflateInternal or bind with that layout id, which
 * return the concrete binding for it.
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

import com.evdavo.whitepeachplanet.R;

public abstract class AdapterGroupHeadTagBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTag;

  public AdapterGroupHeadTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTag) {
    // _localFieldCount is the count of observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTag = tvTag;
  }

  @NonNull
  public static AdapterGroupHeadTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component, which is null unless one has been set, then calls the
    // deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGroupHeadTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterGroupHeadTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGroupHeadTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // R.layout.b1 ties this overload to this binding class; attachToRoot true adds the new view to
    // root.
    return ViewDataBinding.<AdapterGroupHeadTagBinding>inflateInternal(inflater, R.layout.b1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterGroupHeadTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and unattached, so any layout params meant for a parent are not
    // applied to the root.
    return ViewDataBinding.<AdapterGroupHeadTagBinding>inflateInternal(inflater, R.layout.b1, null, false, component);
  }

  @Deprecated
  public static AdapterGroupHeadTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup keyed by R.layout.b1 picks the concrete class, and the result is cast to this
    // type.
    return (AdapterGroupHeadTagBinding)bind(component, view, R.layout.b1);
  }
}
