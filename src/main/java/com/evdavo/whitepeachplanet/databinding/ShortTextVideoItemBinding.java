/*
 * Declares the typed fields for a short-text post item: a bottom bar view, a nested head binding,
 * an HTML-loading text view, an AppCompatTextView, a video cover view and a voice view. It also
 * offers static inflate and bind helpers for R.layout.W5. The head field holds a
 * LayoutArticleHeadBinding, not a view, so the header's own fields are reached through head. The
 * inflate and bind overloads differ only in which parent, attach flag and component they pass to
 * ViewDataBinding.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;
import com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView;
import com.evdavo.whitepeachplanet.view.MultiArticleBottomView;
import com.evdavo.whitepeachplanet.view.VideoCoverView;

public abstract class ShortTextVideoItemBinding extends ViewDataBinding {
  @NonNull
  public final MultiArticleBottomView bottomLayout;

  @NonNull
  public final LayoutArticleHeadBinding head;

  @NonNull
  public final HtmlLoaderTextView itemContentTv;

  @NonNull
  public final AppCompatTextView tvFull;

  @NonNull
  public final VideoCoverView viewVideoCover;

  @NonNull
  public final IncreaseWidthVoiceView viewVoice;

  /**
   * Stores the six values as given. The subclass builds head by binding the included header view,
   * and it may pass null for head when that view is absent.
   */
  public ShortTextVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount, MultiArticleBottomView bottomLayout, LayoutArticleHeadBinding head, HtmlLoaderTextView itemContentTv, AppCompatTextView tvFull, VideoCoverView viewVideoCover, IncreaseWidthVoiceView viewVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.head = head;
    this.itemContentTv = itemContentTv;
    this.tvFull = tvFull;
    this.viewVideoCover = viewVideoCover;
    this.viewVoice = viewVoice;
  }

  @NonNull
  public static ShortTextVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShortTextVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.W5 under root, attaching it only if attachToRoot is true,
    // and returns the new binding for that hierarchy.
    return ViewDataBinding.<ShortTextVideoItemBinding>inflateInternal(inflater, R.layout.W5, root, attachToRoot, component);
  }

  @NonNull
  public static ShortTextVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Always inflates detached, because the overload it calls passes a null parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShortTextVideoItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The root of the returned binding has no parent until the caller adds it to one, for example
    // in a list item holder.
    return ViewDataBinding.<ShortTextVideoItemBinding>inflateInternal(inflater, R.layout.W5, null, false, component);
  }

  public static ShortTextVideoItemBinding bind(@NonNull View view) {
    // The view passed in should be the root of an R.layout.W5 inflation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShortTextVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the R.layout.W5 id to pick the binding class. The cast is needed because
    // ViewDataBinding's bind returns the base type.
    return (ShortTextVideoItemBinding)bind(component, view, R.layout.W5);
  }
}
