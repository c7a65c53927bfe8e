/*
 * Binds layout R.layout.q4, whose root is a LinearLayout, to eight child views held in final
 * fields. inflate creates the view tree and passes its root to bind. bind checks the children in a
 * fixed order and constructs the binding only once all eight are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first absent id.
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

public final class LayoutArticleFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDian;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llDian;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvConstellation;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvTime;

  private LayoutArticleFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDian,
      @NonNull LinearLayout llComment, @NonNull LinearLayout llDian, @NonNull LinearLayout llMore,
      @NonNull TextView tvComment, @NonNull TextView tvConstellation, @NonNull TextView tvLike,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivDian = ivDian;
    this.llComment = llComment;
    this.llDian = llDian;
    this.llMore = llMore;
    this.tvComment = tvComment;
    this.tvConstellation = tvConstellation;
    this.tvLike = tvLike;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticleFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached, and no parent supplies its layout params, so
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.q4, parent, false);
    // Passing attachToParent as true needs a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleFooterBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and can be used
    // in the error message below.
    int id;
    missingId: {
      id = R.id.k6;
      ImageView ivDian = ViewBindings.findChildViewById(rootView, id);
      if (ivDian == null) {
        break missingId;
      }

      id = R.id.D9;
      LinearLayout llComment = ViewBindings.findChildViewById(rootView, id);
      if (llComment == null) {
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

      id = R.id.rk;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.Bk;
      TextView tvConstellation = ViewBindings.findChildViewById(rootView, id);
      if (tvConstellation == null) {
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

      // The cast to LinearLayout happens only here, after every lookup has succeeded, so a missing
      // child is reported before a wrong root type would surface as ClassCastException.
      return new LayoutArticleFooterBinding((LinearLayout) rootView, ivDian, llComment, llDian,
          llMore, tvComment, tvConstellation, tvLike, tvTime);
    }
    // getResourceName gives the full package:type/entry name of the failed id, so the message
    // points straight at the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
