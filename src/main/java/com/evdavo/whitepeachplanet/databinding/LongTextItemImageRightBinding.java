/*
 * Typed access to the long_text_item_image_right layout: an article head include, a title
 * TextView, an HtmlLoaderTextView for content, a RounderImageView, a tvFull text view, an
 * IncreaseWidthVoiceView, a MultiArticleBottomView and a divider. All views are public final
 * fields the constructor sets once from values the subclass supplies. Every static bind or inflate
 * call ends in the data binding library with this layout's resource id and casts the returned
 * binding to this type; the overloads without a component use DataBindingUtil's default component.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;
import com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView;
import com.evdavo.whitepeachplanet.view.MultiArticleBottomView;
import com.evdavo.whitepeachplanet.view.RounderImageView;

public abstract class LongTextItemImageRightBinding extends ViewDataBinding {
  @NonNull
  public final MultiArticleBottomView bottomLayout;

  /**
   * Binding of the included head layout rather than a view, so its own fields reach the head's
   * children.
   */
  @NonNull
  public final LayoutArticleHeadBinding head;

  @NonNull
  public final ConstraintLayout itemContentLayout;

  @NonNull
  public final HtmlLoaderTextView itemContentTv;

  @NonNull
  public final TextView itemTitleTv;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RounderImageView rightImageView;

  @NonNull
  public final AppCompatTextView tvFull;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final IncreaseWidthVoiceView viewVoice;

  /**
   * Parameters after _localFieldCount arrive in alphabetical field order, matching the field list
   * above.
   */
  public LongTextItemImageRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiArticleBottomView bottomLayout, LayoutArticleHeadBinding head,
      ConstraintLayout itemContentLayout, HtmlLoaderTextView itemContentTv, TextView itemTitleTv,
      LinearLayout llContent, RounderImageView rightImageView, AppCompatTextView tvFull,
      View viewDivider, IncreaseWidthVoiceView viewVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.head = head;
    this.itemContentLayout = itemContentLayout;
    this.itemContentTv = itemContentTv;
    this.itemTitleTv = itemTitleTv;
    this.llContent = llContent;
    this.rightImageView = rightImageView;
    this.tvFull = tvFull;
    this.viewDivider = viewDivider;
    this.viewVoice = viewVoice;
  }

  /**
   * Binds an already inflated view of this layout with the default component.
   */
  public static LongTextItemImageRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LongTextItemImageRightBinding bind(@NonNull View view, @Nullable Object component) {
    return (LongTextItemImageRightBinding)bind(component, view, R.layout.long_text_item_image_right);
  }

  /**
   * Uses root for layout params and attaches the inflated tree to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static LongTextItemImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LongTextItemImageRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LongTextItemImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LongTextItemImageRightBinding)inflateInternal(inflater, R.layout.long_text_item_image_right, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must add the returned root to a container itself.
   */
  @Deprecated
  @NonNull
  public static LongTextItemImageRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LongTextItemImageRightBinding)inflateInternal(inflater, R.layout.long_text_item_image_right, null, false, component);
  }
}
