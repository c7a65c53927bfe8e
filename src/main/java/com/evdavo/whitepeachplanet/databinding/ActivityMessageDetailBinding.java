/*
 * Declares the typed handle for a layout holding an HtmlLoaderTextView and an included title
 * layout. Static methods produce one: the inflate variants create the view tree from R.layout.Z,
 * and the bind variants wrap a tree that already exists. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that do the work.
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
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;

public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
  @NonNull
  public final HtmlLoaderTextView text;

  /**
   * The included title layout arrives as its own binding object, not as a view.
   */
  @NonNull
  public final LayoutTitleBinding title;

  public ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HtmlLoaderTextView text, LayoutTitleBinding title) {
    // _localFieldCount tells the base class how many observed slots to allocate.
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
    this.title = title;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.Z, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false creates the view without a parent and leaves it unattached.
    return ViewDataBinding.<ActivityMessageDetailBinding>inflateInternal(inflater, R.layout.Z, null, false, component);
  }

  public static ActivityMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageDetailBinding)bind(component, view, R.layout.Z);
  }
}
