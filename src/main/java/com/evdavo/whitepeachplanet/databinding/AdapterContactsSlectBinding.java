/*
 * Exposes the five views of layout R.layout.V0, a check box, an item container, a head image and
 * two text views, as final fields, and creates the binding either by inflating V0 or by wrapping a
 * view already built from it. Every inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.V0; the bind overloads reach the inherited bind(component, view, layoutId) and cast.
 * Without a component argument, DataBindingUtil.getDefaultComponent() is used.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class AdapterContactsSlectBinding extends ViewDataBinding {
  /**
   * Check box of the row; the subclass takes it from slot 1, mapped by id O0.
   */
  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Row container; the subclass takes it from slot 0, the layout root.
   */
  @NonNull
  public final ConstraintLayout clItem;

  /**
   * Head image, from slot 2, mapped by id D6.
   */
  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final AppCompatTextView tvUserDesc;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Fields are filled from the arguments in this exact order, so a subclass must pass the views
   * check box first and user name last, or they land in the wrong fields.
   */
  public AdapterContactsSlectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, ConstraintLayout clItem, AppCompatImageView ivHead,
      AppCompatTextView tvUserDesc, AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.clItem = clItem;
    this.ivHead = ivHead;
    this.tvUserDesc = tvUserDesc;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static AdapterContactsSlectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil.getDefaultComponent() and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterContactsSlectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterContactsSlectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is detached.
    return ViewDataBinding.<AdapterContactsSlectBinding>inflateInternal(inflater, R.layout.V0, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AdapterContactsSlectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterContactsSlectBinding>inflateInternal(inflater, R.layout.V0, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view from R.layout.V0 with the default component.
   */
  public static AdapterContactsSlectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterContactsSlectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been built from R.layout.V0.
    return (AdapterContactsSlectBinding)bind(component, view, R.layout.V0);
  }
}
