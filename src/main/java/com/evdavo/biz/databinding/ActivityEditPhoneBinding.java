/*
 * Exposes the three views of the layout R.layout.f (an input field, a LinearLayout and a TextView)
 * as public final fields. The inflate overloads create the layout through inflateInternal, and
 * bind attaches to an existing tree. In both cases a concrete subclass locates the views and
 * passes them to the constructor here. The overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the @Deprecated ones.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public abstract class ActivityEditPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvSend;

  /**
   * The parameters arrive in the same order the subclass reads them from its bindings array,
   * indices 1 to 3.
   */
  public ActivityEditPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText input, LinearLayout llClose, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.llClose = llClose;
    this.tvSend = tvSend;
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the root view is added to root at once. Otherwise root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditPhoneBinding>inflateInternal(inflater, R.layout.f, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned root view is detached and has no parent layout parameters.
    return ViewDataBinding.<ActivityEditPhoneBinding>inflateInternal(inflater, R.layout.f, null, false, component);
  }

  public static ActivityEditPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.f, whose layout id selects the binding
    // class.
    return (ActivityEditPhoneBinding)bind(component, view, R.layout.f);
  }
}
