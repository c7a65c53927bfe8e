/*
 * Declares the data-binding base for a layout with a RecyclerView and a TextView, exposing both as
 * final fields. Every inflate and bind overload ends in a ViewDataBinding call keyed by the same
 * layout resource. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvShareList;

  @NonNull
  public final TextView textView7;

  /**
   * Subclasses pass in the count of observable local fields they track, along with the two child
   * views they have already looked up.
   */
  public DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvShareList, TextView textView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShareList = rvShareList;
    this.textView7 = textView7;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the component to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the overload to use when the view must get layout params from a parent or be
    // attached to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the data-binding runtime, which inflates the layout
    // resource and builds the binding for it.
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.t2, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.t2, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind works on a view that is already inflated, and its result is cast to
    // this type, so the view must come from the same layout resource.
    return (DialogShareBinding)bind(component, view, R.layout.t2);
  }
}
