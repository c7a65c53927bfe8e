/*
 * Binding for layout R.layout.U that holds one child binding, incMain, of type
 * ActivityMePageBinding; the inner page's views are reached through that child. Its static
 * factories follow the same chain as ActivityMePageBinding. Overloads without a component fill in
 * the default and call ViewDataBinding helpers, then cast the result.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityMePagemmBinding extends ViewDataBinding {
  /**
   * Inner page binding; its views are reached as incMain.tvNickName and so on, not directly on
   * this class.
   */
  @NonNull
  public final ActivityMePageBinding incMain;

  public ActivityMePagemmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActivityMePageBinding incMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incMain = incMain;
  }

  public static ActivityMePagemmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMePagemmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMePagemmBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses R.layout.U, not R.layout.T; the cast fails if the library returns a binding of another
    // type for the given view.
    return (ActivityMePagemmBinding)bind(component, view, R.layout.U);
  }

  @Deprecated
  @NonNull
  public static ActivityMePagemmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityMePagemmBinding)inflateInternal(inflater, R.layout.U, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMePagemmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMePagemmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityMePagemmBinding)inflateInternal(inflater, R.layout.U, null, false, component);
  }
}
