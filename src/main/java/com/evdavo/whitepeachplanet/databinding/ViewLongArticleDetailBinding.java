/*
 * Holds typed references to the four views of layout R.layout.w6: a title text view, a
 * LongTextViewPager, an HtmlLoaderTextView and an IncreaseWidthVoiceView. It offers static
 * factories that inflate the layout or bind a view that already exists. Each short factory
 * supplies DataBindingUtil.getDefaultComponent() and delegates to a @Deprecated overload. That
 * overload calls ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * ViewLongArticleDetailBindingImpl supplies the views, and the root container is not exposed here.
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
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;
import com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView;
import com.evdavo.whitepeachplanet.view.LongTextViewPager;

public abstract class ViewLongArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTitleTv;

  @NonNull
  public final LongTextViewPager longArticleViewPager;

  @NonNull
  public final HtmlLoaderTextView tvContent;

  @NonNull
  public final IncreaseWidthVoiceView viewVoice;

  /**
   * _localFieldCount goes to ViewDataBinding as is; the four views are stored in final fields and
   * cannot be replaced later.
   */
  public ViewLongArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTitleTv, LongTextViewPager longArticleViewPager, HtmlLoaderTextView tvContent,
      IncreaseWidthVoiceView viewVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTitleTv = contentTitleTv;
    this.longArticleViewPager = longArticleViewPager;
    this.tvContent = tvContent;
    this.viewVoice = viewVoice;
  }

  @NonNull
  public static ViewLongArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes DataBindingUtil.getDefaultComponent() as the component and delegates to the deprecated two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLongArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Routes through the four-argument overload so the default component applies to root-aware
    // inflation too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLongArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight to inflateInternal.
    return ViewDataBinding.inflateInternal(inflater, R.layout.w6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLongArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the result is detached and has no parent layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.w6, null, false, component);
  }

  public static ViewLongArticleDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLongArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view from R.layout.w6, because bind looks up the binding by that id before
    // the cast.
    return (ViewLongArticleDetailBinding)bind(component, view, R.layout.w6);
  }
}
