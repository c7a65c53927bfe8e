/*
 * Holds a typed reference to the one ImageView of layout R.layout.U0 and offers static factories
 * that either inflate that layout or attach to a view already built from it. The inflate overloads
 * all end in ViewDataBinding.inflateInternal with R.layout.U0, and the bind overloads end in the
 * inherited bind(component, view, layoutId) with a cast of the result. A caller that passes no
 * binding component gets DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class AdapterCommentStarBinding extends ViewDataBinding {
  /**
   * Star image, assigned once by the constructor; the subclass passes slot 0 of its mapped views
   * here.
   */
  @NonNull
  public final ImageView ivStar;

  public AdapterCommentStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStar = ivStar;
  }

  @NonNull
  public static AdapterCommentStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil.getDefaultComponent() and leaves the inflation to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterCommentStarBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent, since the component overload hands inflateInternal null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterCommentStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterCommentStarBinding>inflateInternal(inflater, R.layout.U0, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AdapterCommentStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterCommentStarBinding>inflateInternal(inflater, R.layout.U0, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated from R.layout.U0 instead of inflating a new one.
   */
  public static AdapterCommentStarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterCommentStarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been built from R.layout.U0.
    return (AdapterCommentStarBinding)bind(component, view, R.layout.U0);
  }
}
