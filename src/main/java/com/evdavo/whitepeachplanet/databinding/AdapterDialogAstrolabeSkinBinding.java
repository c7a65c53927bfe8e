/*
 * Exposes the three views of layout R.layout.W0 (two images and a name text) and a bindable skin
 * item, and creates the binding by inflating W0 or by wrapping a view already built from it. The
 * item goes in through the abstract setData, whose subclass marks the binding dirty so that a
 * later pass writes the item's name into tvName; getData reads it back. The inflate overloads end
 * in ViewDataBinding.inflateInternal with R.layout.W0, the bind overloads in the inherited bind
 * with a cast.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil;

public abstract class AdapterDialogAstrolabeSkinBinding extends ViewDataBinding {
  /**
   * Check mark image; the subclass fills it from slot 3, mapped by id G4.
   */
  @NonNull
  public final ImageView iconChecked;

  /**
   * Skin image, from slot 2, mapped by id I4.
   */
  @NonNull
  public final ImageView iconSkin;

  @NonNull
  public final TextView tvName;

  /**
   * Current skin item, null until setData is called; executeBindings in the subclass reads it to
   * fill tvName.
   */
  @Bindable
  protected AstrologyViewUtil.Companion.ConstellationSkin mData;

  public AdapterDialogAstrolabeSkinBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconChecked, ImageView iconSkin, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconChecked = iconChecked;
    this.iconSkin = iconSkin;
    this.tvName = tvName;
  }

  /**
   * The subclass stores the value, sets dirty bit 0x1, notifies property 1 and requests a rebind.
   */
  public abstract void setData(@Nullable AstrologyViewUtil.Companion.ConstellationSkin data);

  @Nullable
  public AstrologyViewUtil.Companion.ConstellationSkin getData() {
    return mData;
  }

  @NonNull
  public static AdapterDialogAstrolabeSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component to DataBindingUtil.getDefaultComponent() and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterDialogAstrolabeSkinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterDialogAstrolabeSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is detached.
    return ViewDataBinding.<AdapterDialogAstrolabeSkinBinding>inflateInternal(inflater, R.layout.W0, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AdapterDialogAstrolabeSkinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterDialogAstrolabeSkinBinding>inflateInternal(inflater, R.layout.W0, root, attachToRoot, component);
  }

  /**
   * Wraps an existing view from R.layout.W0 with the default component.
   */
  public static AdapterDialogAstrolabeSkinBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterDialogAstrolabeSkinBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been built from R.layout.W0.
    return (AdapterDialogAstrolabeSkinBinding)bind(component, view, R.layout.W0);
  }
}
