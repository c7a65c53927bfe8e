/*
 * Holds typed references to two views of the R.layout.v0 layout, a LinearLayout and a
 * ConstraintLayout named main, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. The non-deprecated factories fill in
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated twins. Only the deprecated
 * twins pass R.layout.v0 to ViewDataBinding's bind or inflateInternal, and they cast the result to
 * this type.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityTeenRetrievePwdBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llArtificial;

  @NonNull
  public final ConstraintLayout main;

  /**
   * A concrete subclass calls this constructor with the views it has located. super() records the
   * root and local field count, and only then are the two views stored as final fields.
   */
  public ActivityTeenRetrievePwdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llArtificial, ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llArtificial = llArtificial;
    this.main = main;
  }

  public static ActivityTeenRetrievePwdBinding bind(@NonNull View view) {
    // Passes whatever DataBindingUtil.getDefaultComponent() returns as the component, the same value the other
    // non-deprecated factories use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTeenRetrievePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTeenRetrievePwdBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityTeenRetrievePwdBinding)bind(component, view, R.layout.v0);
  }

  @Deprecated
  @NonNull
  public static ActivityTeenRetrievePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, but the return value is still
    // this binding, not root.
    return (ActivityTeenRetrievePwdBinding)inflateInternal(inflater, R.layout.v0, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTeenRetrievePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTeenRetrievePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false for attachToRoot leaves the inflated view detached, so the
    // caller must add binding.getRoot() to a hierarchy itself.
    return (ActivityTeenRetrievePwdBinding)inflateInternal(inflater, R.layout.v0, null, false, component);
  }
}
