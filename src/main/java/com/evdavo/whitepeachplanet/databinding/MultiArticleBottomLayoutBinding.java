/*
 * Declares the typed view fields for the data-binding layout R.layout.X4, a bottom bar of like,
 * comment, collection and constellation entries with a divider view. The static inflate and bind
 * methods either use the default binding component or pass one in. They hand the work to
 * ViewDataBinding, which builds the concrete binding registered for R.layout.X4 and returns it
 * cast to this type. Subclasses provide the binding logic; this type only holds the views.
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

public abstract class MultiArticleBottomLayoutBinding extends ViewDataBinding {
  /**
   * Each field is a child view of R.layout.X4. The constructor fills it once and it is not
   * reassigned afterwards.
   */
  @NonNull
  public final LinearLayout clGroup;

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

  @NonNull
  public final View vLine;

  /**
   * _localFieldCount goes straight to ViewDataBinding and sets how many observable local fields
   * the binding tracks; the Impl passes 0.
   */
  public MultiArticleBottomLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout clGroup, ImageView commentImageView,
      TextView commentTextView, ImageView constellationImage, TextView constellationTextView,
      ImageView ivCollection, ImageView likeImageView, TextView likeTextView,
      LinearLayout llCollection, LinearLayout llComment, LinearLayout llLike,
      TextView tvCollection, View vLine) {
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
    this.vLine = vLine;
  }

  /**
   * Inflates without a parent and uses the component from DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static MultiArticleBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form, but with the default component.
   */
  @NonNull
  public static MultiArticleBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the parent so the root gets layout params from it; attachToRoot decides whether the
   * root is also added to it.
   */
  @NonNull
  @Deprecated
  public static MultiArticleBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MultiArticleBottomLayoutBinding>inflateInternal(inflater, R.layout.X4, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MultiArticleBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, but with the given component.
    return ViewDataBinding.<MultiArticleBottomLayoutBinding>inflateInternal(inflater, R.layout.X4, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static MultiArticleBottomLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MultiArticleBottomLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind picks the binding class from the layout id, so the view must
    // come from R.layout.X4 or the cast can fail.
    return (MultiArticleBottomLayoutBinding)bind(component, view, R.layout.X4);
  }
}
