/*
 * Abstract binding type for layout B, exposing a text input, an included LayoutTitle2Binding and
 * two TextViews as public fields. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that already exists.
 * Overloads without a component argument use DataBindingUtil's default component and forward to
 * the ones that take it. The concrete subclass finds the views and passes them to the constructor.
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

public abstract class ActivityEditNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final LayoutTitle2Binding title;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNum;

  /**
   * Keeps the views in the order input, title, tvNickname, tvNum, which is the order the subclass
   * passes them.
   */
  public ActivityEditNameBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText input, LayoutTitle2Binding title, TextView tvNickname, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.title = title;
    this.tvNickname = tvNickname;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Each inflate and bind path uses layout id B.
    return ViewDataBinding.<ActivityEditNameBinding>inflateInternal(inflater, R.layout.B, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and the view is not attached, so the caller must add the returned root.
    return ViewDataBinding.<ActivityEditNameBinding>inflateInternal(inflater, R.layout.B, null, false, component);
  }

  public static ActivityEditNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditNameBinding bind(@NonNull View view, @Nullable Object component) {
    // Retrieves the binding for layout B on the given view and casts it to this type.
    return (ActivityEditNameBinding)bind(component, view, R.layout.B);
  }
}
