/*
 * Declares the typed fields for a single-choice picker layout: two plain Views named cancelView
 * and completeView, two TextViews and a WheelView from the gzuliyujiang wheelview library. It also
 * provides static inflate and bind helpers tied to R.layout.X5. The short overloads add
 * DataBindingUtil's default component and delegate to the deprecated ones, which call
 * ViewDataBinding's inflateInternal or bind. The concrete subclass passes the views in through the
 * constructor.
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
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public abstract class SingleSelectPickerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final View cancelView;

  @NonNull
  public final View completeView;

  @NonNull
  public final TextView rightTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WheelView wheelView;

  /**
   * Copies the five views into final fields without checks, and passes the component, root and
   * local field count on to ViewDataBinding.
   */
  public SingleSelectPickerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, View cancelView, View completeView, TextView rightTv, TextView titleTv, WheelView wheelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelView = cancelView;
    this.completeView = completeView;
    this.rightTv = rightTv;
    this.titleTv = titleTv;
    this.wheelView = wheelView;
  }

  @NonNull
  public static SingleSelectPickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Keeps the caller's parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingleSelectPickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.X5 into root, attaching it when attachToRoot is true, and returns the
    // binding typed as this class.
    return ViewDataBinding.<SingleSelectPickerLayoutBinding>inflateInternal(inflater, R.layout.X5, root, attachToRoot, component);
  }

  @NonNull
  public static SingleSelectPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SingleSelectPickerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to anything.
    return ViewDataBinding.<SingleSelectPickerLayoutBinding>inflateInternal(inflater, R.layout.X5, null, false, component);
  }

  public static SingleSelectPickerLayoutBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from R.layout.X5, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleSelectPickerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The R.layout.X5 id selects the binding class to create. The cast narrows ViewDataBinding's
    // return type to this class.
    return (SingleSelectPickerLayoutBinding)bind(component, view, R.layout.X5);
  }
}
