/*
 * Declares the typed view fields for layout R.layout.w, plus static entry points that wrap an
 * existing view (bind) or create a new one (inflate). The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one. Those call
 * ViewDataBinding.bind or inflateInternal with the layout ID and cast the result to this type. The
 * fields are final and are set once in the constructor, which a concrete subclass calls after
 * locating each view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityConnectionMainBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout connectionRoot;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final FragmentContainerView fcv;

  @NonNull
  public final Group glInput;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final View viewMask;

  /**
   * _localFieldCount tells the superclass how many observable fields it tracks; the subclass shown
   * passes 0. The view arguments must arrive in this exact order, because the subclass passes
   * casted array slots by position.
   */
  public ActivityConnectionMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, ConstraintLayout connectionRoot,
      AppCompatEditText etInput, FragmentContainerView fcv, Group glInput, LinearLayout llInput,
      View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.connectionRoot = connectionRoot;
    this.etInput = etInput;
    this.fcv = fcv;
    this.glInput = glInput;
    this.llInput = llInput;
    this.viewMask = viewMask;
  }

  /**
   * Use this overload when a view inflated from layout w already exists, for example one returned
   * by setContentView.
   */
  public static ActivityConnectionMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConnectionMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the superclass lookup for layout w is cast to this type, so the view must come
    // from that layout.
    return (ActivityConnectionMainBinding)bind(component, view, R.layout.w);
  }

  @NonNull
  public static ActivityConnectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityConnectionMainBinding)inflateInternal(inflater, R.layout.w, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConnectionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so no layout parameters are available when inflating.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConnectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the inflated view detached, and the caller must add it to a
    // parent.
    return (ActivityConnectionMainBinding)inflateInternal(inflater, R.layout.w, null, false, component);
  }
}
