/*
 * Gives typed access to layout R.layout.g1's llInfo container and tvName text view, plus one
 * bindable GroupSourceBean.GroupSource. The static factories inflate or bind that layout through
 * ViewDataBinding. The concrete subclass implements setData, which stores the source and later
 * shows its name in tvName. getData reads back the stored source without touching the views.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.GroupSourceBean;

public abstract class AdapterInfoGroupBinding extends ViewDataBinding {
  /**
   * In the subclass this is also the layout's root view, so it is the view to add to a container.
   */
  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setData is first called.
   */
  @Bindable
  protected GroupSourceBean.GroupSource mData;

  /**
   * Stores the two views after the base constructor attaches the root; the subclass passes a local
   * field count of 0.
   */
  public AdapterInfoGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llInfo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llInfo = llInfo;
    this.tvName = tvName;
  }

  /**
   * Accepts null, which makes the next rebind write null text into tvName.
   */
  public abstract void setData(@Nullable GroupSourceBean.GroupSource data);

  @Nullable
  public GroupSourceBean.GroupSource getData() {
    return mData;
  }

  @NonNull
  public static AdapterInfoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component for the plain inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterInfoGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so llInfo comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterInfoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates g1; with attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<AdapterInfoGroupBinding>inflateInternal(inflater, R.layout.g1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterInfoGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterInfoGroupBinding>inflateInternal(inflater, R.layout.g1, null, false, component);
  }

  @NonNull
  public static AdapterInfoGroupBinding bind(@NonNull View view) {
    // The view must be the root of an inflated g1 layout for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterInfoGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterInfoGroupBinding)bind(component, view, R.layout.g1);
  }
}
