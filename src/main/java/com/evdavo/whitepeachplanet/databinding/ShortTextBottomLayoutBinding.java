/*
 * Exposes the views of R.layout.V5 as typed final fields and offers factories to inflate that
 * layout or wrap a view already inflated from it. Overloads without a component fetch
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated component overloads, which
 * pass R.layout.V5 to ViewDataBinding.inflateInternal. bind(View) forwards to ViewDataBinding.bind
 * the same way. The fields can be set only through the constructor, so a subclass must find every
 * view first.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

/**
 * Abstract binding for R.layout.V5, holding only views. Like, comment and collection each have a
 * LinearLayout container with its own image and text view.
 */
public abstract class ShortTextBottomLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clGroup;

  @NonNull
  public final ImageView commentImageView;

  @NonNull
  public final TextView commentTextView;

  @NonNull
  public final ImageView constellationImage;

  @NonNull
  public final TextView constellationTextView;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView likeImageView;

  @NonNull
  public final TextView likeTextView;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLike;

  @NonNull
  public final TextView tvCollection;

  /**
   * Arguments are assigned by position to fields of repeated types. Swapping, say, likeImageView
   * and commentImageView still compiles but points each field at the other view. No argument is
   * checked for null.
   */
  public ShortTextBottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clGroup, ImageView commentImageView, TextView commentTextView,
      ImageView constellationImage, TextView constellationTextView, ImageView ivCollection,
      ImageView likeImageView, TextView likeTextView, LinearLayout llCollection,
      LinearLayout llComment, LinearLayout llLike, TextView tvCollection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clGroup = clGroup;
    this.commentImageView = commentImageView;
    this.commentTextView = commentTextView;
    this.constellationImage = constellationImage;
    this.constellationTextView = constellationTextView;
    this.ivCollection = ivCollection;
    this.likeImageView = likeImageView;
    this.likeTextView = likeTextView;
    this.llCollection = llCollection;
    this.llComment = llComment;
    this.llLike = llLike;
    this.tvCollection = tvCollection;
  }

  /**
   * Resolves to inflateInternal with a null root and attachToRoot false, so the new view has no
   * parent and gets no layout parameters from one.
   */
  @NonNull
  public static ShortTextBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A root with attachToRoot false gives the inflated view layout parameters from root without
   * adding it to root; true also adds it.
   */
  @NonNull
  public static ShortTextBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortTextBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component overloads end in inflateInternal with R.layout.V5, and the library picks the
    // concrete subclass from that id.
    return ViewDataBinding.<ShortTextBottomLayoutBinding>inflateInternal(inflater, R.layout.V5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ShortTextBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShortTextBottomLayoutBinding>inflateInternal(inflater, R.layout.V5, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the default component is supplied here.
   */
  public static ShortTextBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShortTextBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on R.layout.V5 resolving to a ShortTextBottomLayoutBinding subclass. The
    // view must come from that layout.
    return (ShortTextBottomLayoutBinding)bind(component, view, R.layout.V5);
  }
}
