/*
 * Abstract binding type for layout A, exposing a text input, a LinearLayout named llClose, an
 * included LayoutTitle2Binding and three TextViews as public fields. The static inflate overloads
 * build the layout with ViewDataBinding.inflateInternal, and the bind overloads wrap a view that
 * is already inflated. Overloads without a component argument fill in DataBindingUtil's default
 * component and forward to the overloads that take one. The subclass locates the views and passes
 * them to the constructor in this declared order.
 */
package com.evdavo.whitepeachplanet.databinding;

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

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityEditIdBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final LayoutTitle2Binding title;

  @NonNull
  public final TextView tvNickRule;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNum;

  /**
   * Parameter order must match the slot order the subclass uses: input, llClose, title,
   * tvNickRule, tvNickname, tvNum.
   */
  public ActivityEditIdBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText input, LinearLayout llClose, LayoutTitle2Binding title, TextView tvNickRule, TextView tvNickname, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.llClose = llClose;
    this.title = title;
    this.tvNickRule = tvNickRule;
    this.tvNickname = tvNickname;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityEditIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every inflate and bind path uses layout id A, so the fields always refer to views of that
    // layout.
    return ViewDataBinding.<ActivityEditIdBinding>inflateInternal(inflater, R.layout.A, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditIdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the root view.
    return ViewDataBinding.<ActivityEditIdBinding>inflateInternal(inflater, R.layout.A, null, false, component);
  }

  public static ActivityEditIdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditIdBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for layout A on the given view and casts it to this type.
    return (ActivityEditIdBinding)bind(component, view, R.layout.A);
  }
}
