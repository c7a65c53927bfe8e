/*
 * Holds one typed reference, itemView, a LongArticleBottomImageView that is the whole content of
 * layout R.layout.x6. Callers either inflate the layout or bind an existing view. Each short
 * overload fills in DataBindingUtil.getDefaultComponent() and falls through to an
 * explicit-component overload. Those overloads end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind keyed on R.layout.x6, and ViewLongTextItemImageBottomBindingImpl supplies
 * the view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.multi.LongArticleBottomImageView;

public abstract class ViewLongTextItemImageBottomBinding extends ViewDataBinding {
  @NonNull
  public final LongArticleBottomImageView itemView;

  /**
   * itemView is final, so the view passed here stays the binding's only view.
   */
  public ViewLongTextItemImageBottomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LongArticleBottomImageView itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemView = itemView;
  }

  @NonNull
  public static ViewLongTextItemImageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the component and defers to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLongTextItemImageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is added here and the call goes to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLongTextItemImageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated item is added to root; with false root supplies only
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.x6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLongTextItemImageBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.x6, null, false, component);
  }

  public static ViewLongTextItemImageBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLongTextItemImageBottomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.x6.
    return (ViewLongTextItemImageBottomBinding)bind(component, view, R.layout.x6);
  }
}
