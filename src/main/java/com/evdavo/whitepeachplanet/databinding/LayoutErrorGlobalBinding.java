/*
 * Wraps the layout R.layout.w4, whose RelativeLayout root holds an ImageView and two TextViews.
 * Both inflate overloads build the tree and hand the root to bind. bind looks up children in the
 * order R.id.r6, R.id.mj, R.id.nl and stops at the first one missing, throwing a
 * NullPointerException that names it. commentEmpty is not looked up; it is the root itself, so
 * commentEmpty and getRoot() return the same object.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class LayoutErrorGlobalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commentEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public static LayoutErrorGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the layout's own root, which bind needs;
    // attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.w4, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private LayoutErrorGlobalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentEmpty, @NonNull ImageView ivEmpty, @NonNull TextView tvAction,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.commentEmpty = commentEmpty;
    this.ivEmpty = ivEmpty;
    this.tvAction = tvAction;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static LayoutErrorGlobalBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the lookup that failed, which is what the exception message
    // reports.
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException even if every child exists.
      RelativeLayout commentEmpty = (RelativeLayout) rootView;

      id = R.id.r6;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // tvAction is resolved between ivEmpty and tvEmpty, so when several ids are absent only the
      // earliest in this order is reported.
      id = R.id.mj;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.nl;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // rootView and commentEmpty are both passed in, but they refer to the same view.
      return new LayoutErrorGlobalBinding((RelativeLayout) rootView, commentEmpty, ivEmpty, tvAction,
          tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
