/*
 * Binds layout R.layout.t4, rooted at a LinearLayout, to six child views in final fields. The
 * inflate overloads create the view and delegate to bind, which verifies each id in turn and
 * constructs the binding only if all are present. A failed lookup ends in a NullPointerException
 * whose message carries the resource name of the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class LayoutCommentFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDian;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llDian;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTime;

  private LayoutCommentFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDian,
      @NonNull ImageView ivMore, @NonNull LinearLayout llDian, @NonNull LinearLayout llMore,
      @NonNull TextView tvLike, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDian = ivDian;
    this.ivMore = ivMore;
    this.llDian = llDian;
    this.llMore = llMore;
    this.tvLike = tvLike;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent may be null when attachToParent is false, but not when it is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.t4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommentFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The six lookups run in field order. If ivDian is found but ivMore is not, id stays at
      // R.id.c7 and that id's name ends up in the exception.
      id = R.id.k6;
      ImageView ivDian = ViewBindings.findChildViewById(rootView, id);
      if (ivDian == null) {
        break missingId;
      }

      id = R.id.c7;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.O9;
      LinearLayout llDian = ViewBindings.findChildViewById(rootView, id);
      if (llDian == null) {
        break missingId;
      }

      id = R.id.Aa;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.sm;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.zp;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every child was found, so a root of another
      // type fails here with ClassCastException.
      return new LayoutCommentFooterBinding((LinearLayout) rootView, ivDian, ivMore, llDian,
          llMore, tvLike, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
