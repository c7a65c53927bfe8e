/*
 * Typed holder for four views of R.layout.C6: a NineImageLayout, an HtmlLoaderTextView, a
 * VideoCoverView and an IncreaseWidthVoiceView. The inflate overloads inflate that id through
 * ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. A subclass
 * passes the four views once to the constructor, and the final fields keep them from then on.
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
import com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView;
import com.evdavo.whitepeachplanet.view.NineImageLayout;
import com.evdavo.whitepeachplanet.view.VideoCoverView;

public abstract class ViewShortArticleDetailBinding extends ViewDataBinding {
  @NonNull
  public final NineImageLayout nineImageLayout;

  @NonNull
  public final HtmlLoaderTextView tvContent;

  @NonNull
  public final VideoCoverView viewVideoCover;

  @NonNull
  public final IncreaseWidthVoiceView viewVoice;

  /**
   * Assigns the four views in parameter order. Each has a distinct type, so a wrong order would
   * fail to compile rather than bind the wrong view.
   */
  public ViewShortArticleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, NineImageLayout nineImageLayout, HtmlLoaderTextView tvContent, VideoCoverView viewVideoCover, IncreaseWidthVoiceView viewVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nineImageLayout = nineImageLayout;
    this.tvContent = tvContent;
    this.viewVideoCover = viewVideoCover;
    this.viewVoice = viewVoice;
  }

  @NonNull
  public static ViewShortArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default binding component and calls the four-argument form, which is marked
    // @Deprecated but still performs the inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShortArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.C6 under root and attaches the result only when attachToRoot is true.
    return ViewDataBinding.<ViewShortArticleDetailBinding>inflateInternal(inflater, R.layout.C6, root, attachToRoot, component);
  }

  @NonNull
  public static ViewShortArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewShortArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching, so the caller must add the returned root itself.
    return ViewDataBinding.<ViewShortArticleDetailBinding>inflateInternal(inflater, R.layout.C6, null, false, component);
  }

  public static ViewShortArticleDetailBinding bind(@NonNull View view) {
    // Wraps an already inflated view, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewShortArticleDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same id as inflate, so both paths yield this binding type and the cast holds.
    return (ViewShortArticleDetailBinding)bind(component, view, R.layout.C6);
  }
}
