/*
 * Abstract data binding for layout H6, exposing four views: a title TextView, a PayLockView, a
 * RecyclerView named rvTag and an HtmlLoaderTextView for the content. A subclass passes these
 * views to the constructor, which stores them in public final fields for callers to use. The
 * inflate overloads end in inflateInternal and the bind overloads in bind, each with H6. The forms
 * without a component use DataBindingUtil's default component.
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
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;
import com.evdavo.whitepeachplanet.view.PayLockView;

public abstract class ViewWebArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTitleTv;

  @NonNull
  public final PayLockView payLockView;

  @NonNull
  public final RecyclerView rvTag;

  @NonNull
  public final HtmlLoaderTextView tvContent;

  /**
   * The parameter order (title, lock view, list, content) must match what the subclass passes;
   * each view is stored unchanged.
   */
  public ViewWebArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTitleTv, PayLockView payLockView, RecyclerView rvTag,
      HtmlLoaderTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTitleTv = contentTitleTv;
    this.payLockView = payLockView;
    this.rvTag = rvTag;
    this.tvContent = tvContent;
  }

  @NonNull
  public static ViewWebArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, no attaching and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewWebArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWebArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root; when root is null nothing is
    // attached.
    return ViewDataBinding.<ViewWebArticleDetailBinding>inflateInternal(inflater, R.layout.H6, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ViewWebArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to a null parent with attachToRoot false.
    return ViewDataBinding.<ViewWebArticleDetailBinding>inflateInternal(inflater, R.layout.H6, null, false, component);
  }

  public static ViewWebArticleDetailBinding bind(@NonNull View view) {
    // Forwards the call with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWebArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's general result for layout H6 to this type.
    return (ViewWebArticleDetailBinding)bind(component, view, R.layout.H6);
  }
}
