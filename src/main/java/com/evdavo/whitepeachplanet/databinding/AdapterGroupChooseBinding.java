/*
 * Declares the view handles and data slot for layout R.layout.Z0: an ImageView, a TextView and a
 * bindable Group. The static inflate and bind overloads fill in DataBindingUtil's default
 * component. They then pass to ViewDataBinding.inflateInternal or bind, which return the concrete
 * binding for that layout. setData is left abstract; the concrete subclass stores the Group and
 * schedules the rebind.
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
import com.evdavo.whitepeachplanet.model.entity.Group;

public abstract class AdapterGroupChooseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final TextView tvName;

  /**
   * Stays null until setData runs; getData returns it as stored.
   */
  @Bindable
  protected Group mData;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass shown
   * passes 0.
   */
  public AdapterGroupChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.tvName = tvName;
  }

  public abstract void setData(@Nullable Group data);

  @Nullable
  public Group getData() {
    return mData;
  }

  @NonNull
  public static AdapterGroupChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, which is null unless one has been set,
    // then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGroupChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static AdapterGroupChooseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGroupChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id R.layout.Z0 is what ties these overloads to this binding class.
    return ViewDataBinding.<AdapterGroupChooseBinding>inflateInternal(inflater, R.layout.Z0, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterGroupChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent inflates the view detached, so a parent's layout params are not applied to
    // the root.
    return ViewDataBinding.<AdapterGroupChooseBinding>inflateInternal(inflater, R.layout.Z0, null, false, component);
  }

  @Deprecated
  public static AdapterGroupChooseBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the binding lookup choose the class for this layout; the result is cast
    // to this type.
    return (AdapterGroupChooseBinding)bind(component, view, R.layout.Z0);
  }
}
