/*
 * Abstract binding type for layout C, exposing a text input and three TextViews as public fields,
 * with no included layouts. The inflate overloads build the layout via
 * ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already inflated.
 * Overloads without a component argument supply DataBindingUtil's default component and delegate
 * to the ones that take it. The concrete subclass finds the four views and passes them to the
 * constructor in declared order.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityEditPhoneCodeBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores input, tvPhone, tvSend and tvTime in the order the subclass supplies them.
   */
  public ActivityEditPhoneCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText input, TextView tvPhone, TextView tvSend, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.tvPhone = tvPhone;
    this.tvSend = tvSend;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ActivityEditPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every path here inflates or binds layout id C.
    return ViewDataBinding.<ActivityEditPhoneCodeBinding>inflateInternal(inflater, R.layout.C, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPhoneCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<ActivityEditPhoneCodeBinding>inflateInternal(inflater, R.layout.C, null, false, component);
  }

  public static ActivityEditPhoneCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPhoneCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for layout C on the given view and casts it to this type.
    return (ActivityEditPhoneCodeBinding)bind(component, view, R.layout.C);
  }
}
