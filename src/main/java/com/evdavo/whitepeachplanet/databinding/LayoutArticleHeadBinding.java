/*
 * Binds layout R.layout.r4, which has a LinearLayout root, to eleven child views plus the root
 * itself, exposed as headRoot. Callers get a binding either from inflate or by calling bind on an
 * existing view. bind checks the ids in field order and stops at the first one that is not found.
 * getRoot and headRoot return the same LinearLayout, so either can be used to place the header in
 * a parent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.AutoWidthTextTagView;

public final class LayoutArticleHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clHeadGroup;

  @NonNull
  public final ImageView headConstellationImage;

  @NonNull
  public final TextView headConstellationTextView;

  @NonNull
  public final LinearLayout headRoot;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final ImageView tvMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final AutoWidthTextTagView viewTitleTag;

  private LayoutArticleHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clHeadGroup, @NonNull ImageView headConstellationImage,
      @NonNull TextView headConstellationTextView, @NonNull LinearLayout headRoot,
      @NonNull ImageView ivHead, @NonNull LinearLayout llUserInfo, @NonNull TextView tvAuthor,
      @NonNull TextView tvFollow, @NonNull ImageView tvMore, @NonNull TextView tvTime,
      @NonNull AutoWidthTextTagView viewTitleTag) {
    this.rootView = rootView;
    this.clHeadGroup = clHeadGroup;
    this.headConstellationImage = headConstellationImage;
    this.headConstellationTextView = headConstellationTextView;
    this.headRoot = headRoot;
    this.ivHead = ivHead;
    this.llUserInfo = llUserInfo;
    this.tvAuthor = tvAuthor;
    this.tvFollow = tvFollow;
    this.tvMore = tvMore;
    this.tvTime = tvTime;
    this.viewTitleTag = viewTitleTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticleHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent's LayoutParams type apply to the
    // root's layout attributes. addView then attaches the root only if requested.
    View root = inflater.inflate(R.layout.r4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleHeadBinding bind(@NonNull View rootView) {
    // Lookups run in the order clHeadGroup, headConstellationImage and headConstellationTextView,
    // then ivHead onward. When several views are absent, the message names whichever comes first
    // in that order.
    int id;
    missingId: {
      id = R.id.l1;
      ConstraintLayout clHeadGroup = ViewBindings.findChildViewById(rootView, id);
      if (clHeadGroup == null) {
        break missingId;
      }

      id = R.id.w4;
      ImageView headConstellationImage = ViewBindings.findChildViewById(rootView, id);
      if (headConstellationImage == null) {
        break missingId;
      }

      id = R.id.x4;
      TextView headConstellationTextView = ViewBindings.findChildViewById(rootView, id);
      if (headConstellationTextView == null) {
        break missingId;
      }

      // headRoot needs no lookup because it is the root itself. This cast comes after three
      // lookups, so a non-LinearLayout root that is also missing one of those three ids throws
      // NullPointerException rather than ClassCastException.
      LinearLayout headRoot = (LinearLayout) rootView;

      id = R.id.D6;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.Db;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.Nj;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.Bl;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      // The lookup and the field are both typed ImageView, so callers can use only ImageView
      // methods on tvMore.
      id = R.id.Yi;
      ImageView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.zp;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.Kr;
      AutoWidthTextTagView viewTitleTag = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleTag == null) {
        break missingId;
      }

      // All twelve references are passed in field order, and rootView and headRoot receive the
      // same object.
      return new LayoutArticleHeadBinding((LinearLayout) rootView, clHeadGroup, headConstellationImage, headConstellationTextView, headRoot, ivHead, llUserInfo, tvAuthor, tvFollow, tvMore, tvTime, viewTitleTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
