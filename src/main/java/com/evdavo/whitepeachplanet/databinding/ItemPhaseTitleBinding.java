/*
 * Keeps the LinearLayout and TextView of the R.layout.i4 layout and provides static factories that
 * inflate that layout or bind an already inflated view to it. The non-deprecated factories pass
 * DataBindingUtil.getDefaultComponent() down to the deprecated overloads. Those overloads call
 * ViewDataBinding.bind or inflateInternal with R.layout.i4 and cast the result to this type.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ItemPhaseTitleBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitlePhase;

  @NonNull
  public final TextView tvName;

  /**
   * Only stores the two views found by a subclass; no lookup happens here.
   */
  public ItemPhaseTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitlePhase, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitlePhase = llTitlePhase;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemPhaseTitleBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component. An explicit component is only accepted by the
    // deprecated overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot true, the new tree is added to root; otherwise the
   * caller must attach it.
   */
  @NonNull
  public static ItemPhaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhaseTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemPhaseTitleBinding)bind(component, view, R.layout.i4);
  }

  @Deprecated
  @NonNull
  public static ItemPhaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPhaseTitleBinding)inflateInternal(inflater, R.layout.i4, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhaseTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhaseTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPhaseTitleBinding)inflateInternal(inflater, R.layout.i4, null, false, component);
  }
}
