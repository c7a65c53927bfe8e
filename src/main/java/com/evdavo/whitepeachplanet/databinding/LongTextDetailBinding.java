/*
 * Gives typed access to the long_text_detail layout: a body TextView and the binding of an
 * included title layout, held as final fields set once by the constructor. The static bind and
 * inflate methods all route into the data binding library with this layout's resource id and cast
 * the binding it returns to this type. Overloads without a component argument fetch the default
 * component from DataBindingUtil and pass it to the overloads marked deprecated.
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

import com.evdavo.whitepeachplanet.R;

public abstract class LongTextDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  /**
   * A nested binding for the included title layout rather than a view; the subclass sets it to
   * null when that include is not found.
   */
  @NonNull
  public final LayoutTitle2Binding title;

  public LongTextDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text, LayoutTitle2Binding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.title = title;
  }

  public static LongTextDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LongTextDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (LongTextDetailBinding)bind(component, view, R.layout.long_text_detail);
  }

  @NonNull
  public static LongTextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LongTextDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LongTextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LongTextDetailBinding)inflateInternal(inflater, R.layout.long_text_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LongTextDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LongTextDetailBinding)inflateInternal(inflater, R.layout.long_text_detail, null, false, component);
  }
}
