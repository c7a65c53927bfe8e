/*
 * Abstract binding type for layout z, exposing its switch button, text input, count TextView and
 * an included LayoutTitle2Binding as public fields. The inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads attach to a view that is already
 * inflated. The overloads without a component argument supply DataBindingUtil's default component
 * and delegate to the ones that take it. The concrete subclass finds the views and hands them to
 * this constructor.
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
import com.evdavo.whitepeachplanet.view.SwitchButton;

public abstract class ActivityEditFavoritesBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton btnSwitch;

  @NonNull
  public final EditText input;

  @NonNull
  public final LayoutTitle2Binding title;

  @NonNull
  public final TextView tvNum;

  /**
   * Stores the views found by the subclass. _localFieldCount is passed to ViewDataBinding to size
   * its table of observed fields.
   */
  public ActivityEditFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount, SwitchButton btnSwitch, EditText input, LayoutTitle2Binding title, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSwitch = btnSwitch;
    this.input = input;
    this.title = title;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityEditFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fetches the default binding component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Every overload inflates the same layout id z, so the returned binding always matches these
    // fields.
    return ViewDataBinding.<ActivityEditFavoritesBinding>inflateInternal(inflater, R.layout.z, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot set to false, the view comes back detached and its root
    // must be attached by the caller.
    return ViewDataBinding.<ActivityEditFavoritesBinding>inflateInternal(inflater, R.layout.z, null, false, component);
  }

  public static ActivityEditFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for layout z on the given view and casts it to this type.
    return (ActivityEditFavoritesBinding)bind(component, view, R.layout.z);
  }
}
