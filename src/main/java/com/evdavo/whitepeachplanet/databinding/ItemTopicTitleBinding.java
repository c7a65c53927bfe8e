/*
 * Holds the RelativeLayout and TextView of the R.layout.n4 layout and provides static factories
 * that inflate it or bind an existing view. Calls without a component use
 * DataBindingUtil.getDefaultComponent() and continue in the deprecated overloads. Those overloads
 * pass R.layout.n4 to ViewDataBinding.bind or inflateInternal and cast what comes back to this
 * type.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ItemTopicTitleBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAll;

  @NonNull
  public final TextView text;

  /**
   * Only assigns the two views handed over by a subclass.
   */
  public ItemTopicTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlAll, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAll = rlAll;
    this.text = text;
  }

  @NonNull
  public static ItemTopicTitleBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTopicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTopicTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.n4 for the cast to this type to hold.
    return (ItemTopicTitleBinding)bind(component, view, R.layout.n4);
  }

  @Deprecated
  @NonNull
  public static ItemTopicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true with a non-null root adds the tree to root; a null root leaves it
    // detached.
    return (ItemTopicTitleBinding)inflateInternal(inflater, R.layout.n4, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTopicTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTopicTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to passing a null root and false.
    return (ItemTopicTitleBinding)inflateInternal(inflater, R.layout.n4, null, false, component);
  }
}
