/*
 * Holds the views of a data-bound menu item layout: a divider view, a RelativeLayout container, a
 * DotTextView count and an AppCompatTextView name. The undeprecated static factories add
 * DataBindingUtil.getDefaultComponent() as the binding component and forward to the deprecated
 * overloads. Those overloads hand the item_draw_menu layout to ViewDataBinding, which inflates or
 * binds it and returns the instance. Because this class is abstract, the concrete instance comes
 * from ViewDataBinding, and the constructor only stores the view references it is given.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.DotTextView;

public abstract class ItemDrawMenuBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout llMenu;

  @NonNull
  public final DotTextView tvCount;

  @NonNull
  public final AppCompatTextView tvMenuName;

  /**
   * The binding component, root and local field count are passed unchanged to ViewDataBinding. The
   * four view arguments are kept in public final fields.
   */
  public ItemDrawMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, RelativeLayout llMenu, DotTextView tvCount, AppCompatTextView tvMenuName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.llMenu = llMenu;
    this.tvCount = tvCount;
    this.tvMenuName = tvMenuName;
  }

  @NonNull
  public static ItemDrawMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemDrawMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with a null parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDrawMenuBinding bind(@NonNull View view) {
    // Binds an existing view with the default component rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDrawMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrawMenuBinding>inflateInternal(inflater, R.layout.item_draw_menu, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemDrawMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDrawMenuBinding>inflateInternal(inflater, R.layout.item_draw_menu, null, false, component);
  }

  @Deprecated
  public static ItemDrawMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // bind(Object, View, int) returns a ViewDataBinding, so the result is cast to this type.
    return (ItemDrawMenuBinding)bind(component, view, R.layout.item_draw_menu);
  }
}
