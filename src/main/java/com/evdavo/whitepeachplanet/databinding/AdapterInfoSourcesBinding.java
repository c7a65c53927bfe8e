/*
 * Holds typed references to an ImageView, a RelativeLayout and a TextView inside one item layout,
 * along with a bindable InfoSource value, and offers static ways to get an instance. Every inflate
 * overload reaches ViewDataBinding.inflateInternal with R.layout.h1, either attached to a parent
 * or not, while bind adopts a view already inflated from that layout. Subclasses must implement
 * setData, which stores the value and schedules the views to refresh; getData returns whatever was
 * last stored.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.InfoSourceBean;

public abstract class AdapterInfoSourcesBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final RelativeLayout llInfo;

  @NonNull
  public final TextView tvName;

  /**
   * Null until setData is first called, and read back unchanged by getData.
   */
  @Bindable
  protected InfoSourceBean.InfoSource mData;

  public AdapterInfoSourcesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLevel, RelativeLayout llInfo, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLevel = ivLevel;
    this.llInfo = llInfo;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable InfoSourceBean.InfoSource data);

  @Nullable
  public InfoSourceBean.InfoSource getData() {
    return mData;
  }

  @NonNull
  public static AdapterInfoSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so binding adapters registered there apply to
    // this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterInfoSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterInfoSourcesBinding>inflateInternal(inflater, R.layout.h1, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterInfoSourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterInfoSourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached, so it has no parent layout params until the
    // caller adds it somewhere.
    return ViewDataBinding.<AdapterInfoSourcesBinding>inflateInternal(inflater, R.layout.h1, null, false, component);
  }

  public static AdapterInfoSourcesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterInfoSourcesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from R.layout.h1.
    return (AdapterInfoSourcesBinding)bind(component, view, R.layout.h1);
  }
}
