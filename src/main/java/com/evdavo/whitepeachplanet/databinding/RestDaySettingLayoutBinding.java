/*
 * Abstract data binding for a layout holding a RecyclerView, three text views and two plain views,
 * all exposed as final fields. The static inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with one layout resource. The library
 * supplies the concrete subclass, and the result is cast to this type. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent(), so the four-argument and
 * two-argument forms only add the component choice.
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

public abstract class RestDaySettingLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final View cancelView;

  @NonNull
  public final TextView completeTv;

  @NonNull
  public final View completeView;

  @NonNull
  public final RecyclerView restDayRv;

  @NonNull
  public final TextView titleTv;

  /**
   * The concrete subclass calls this with views it has already found, in the order the parameters
   * list them. Swapping two arguments of the same type, such as the TextViews, would silently bind
   * the wrong views to the fields.
   */
  public RestDaySettingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelTextView, View cancelView, TextView completeTv, View completeView,
      RecyclerView restDayRv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTextView = cancelTextView;
    this.cancelView = cancelView;
    this.completeTv = completeTv;
    this.completeView = completeView;
    this.restDayRv = restDayRv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static RestDaySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestDaySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot through unchanged. When attachToRoot is true, the inflated
    // layout is added to root before the binding is returned.
    return (RestDaySettingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.H5, root,
        attachToRoot, component);
  }

  @NonNull
  public static RestDaySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RestDaySettingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return (RestDaySettingLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.H5, null,
        false, component);
  }

  public static RestDaySettingLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RestDaySettingLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds only if the view came from this same
    // layout resource.
    return (RestDaySettingLayoutBinding) ViewDataBinding.bind(component, view, R.layout.H5);
  }
}
