/*
 * Holds typed references to the seven views of the R.layout.f4 layout and offers static factories
 * that either inflate that layout or bind an existing view to it. Every factory ends in
 * ViewDataBinding.bind or inflateInternal with R.layout.f4 and casts the result to this type. The
 * fields are set once in the constructor, which a subclass calls with the views it has already
 * located.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;
import com.evdavo.whitepeachplanet.view.ShortTextBottomView;

public abstract class ItemPhaseInfoBinding extends ViewDataBinding {
  @NonNull
  public final ShortTextBottomView foot;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llHotComment;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final HtmlLoaderTextView tvHotComment;

  @NonNull
  public final TextView tvStar;

  /**
   * Only stores each view it receives from the subclass; _localFieldCount goes to the superclass
   * unchanged, and ItemPhaseInfoBindingImpl passes 0.
   */
  public ItemPhaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShortTextBottomView foot, ImageView ivStar, LinearLayout llAll, LinearLayout llHotComment,
      TextView tvContent, HtmlLoaderTextView tvHotComment, TextView tvStar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.foot = foot;
    this.ivStar = ivStar;
    this.llAll = llAll;
    this.llHotComment = llHotComment;
    this.tvContent = tvContent;
    this.tvHotComment = tvHotComment;
    this.tvStar = tvStar;
  }

  @NonNull
  public static ItemPhaseInfoBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component. Passing one explicitly goes through the
    // deprecated overloads below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a non-null root and attachToRoot true, the inflated tree is added to root; with root
   * null, the tree comes back detached.
   */
  @NonNull
  public static ItemPhaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhaseInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from R.layout.f4.
    return (ItemPhaseInfoBinding)bind(component, view, R.layout.f4);
  }

  @Deprecated
  @NonNull
  public static ItemPhaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPhaseInfoBinding)inflateInternal(inflater, R.layout.f4, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPhaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the returned root to a
    // parent itself.
    return (ItemPhaseInfoBinding)inflateInternal(inflater, R.layout.f4, null, false, component);
  }
}
