/*
 * Abstract data binding for layout G6, exposing an AppCompatImageView and a RounderImageView from
 * inside it. Callers obtain an instance through inflate, which creates the views, or through bind,
 * which wraps views that already exist. Each pair of overloads ends in one library call with G6,
 * and the short forms use DataBindingUtil's default component. ViewVideoCoverBindingImpl finds the
 * two views by id and passes them to the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.RounderImageView;

public abstract class ViewVideoCoverBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView hideVideoPlayerImageview;

  @NonNull
  public final RounderImageView ivVideoCover;

  /**
   * The argument order is the image view first, then the cover, and the subclass must pass its
   * slots in that order; the two fields are stored unchanged.
   */
  public ViewVideoCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView hideVideoPlayerImageview, RounderImageView ivVideoCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hideVideoPlayerImageview = hideVideoPlayerImageview;
    this.ivVideoCover = ivVideoCover;
  }

  @NonNull
  public static ViewVideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with a null root nothing is attached.
    return ViewDataBinding.<ViewVideoCoverBinding>inflateInternal(inflater, R.layout.G6, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewVideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as a null parent with attachToRoot false.
    return ViewDataBinding.<ViewVideoCoverBinding>inflateInternal(inflater, R.layout.G6, null, false, component);
  }

  public static ViewVideoCoverBinding bind(@NonNull View view) {
    // Forwards the call with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVideoCoverBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general ViewDataBinding result for G6 to this type.
    return (ViewVideoCoverBinding)bind(component, view, R.layout.G6);
  }
}
