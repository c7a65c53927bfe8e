/*
 * Wraps the layout R.layout.z4 with a RelativeLayout root, one ImageView and two TextViews. bind
 * looks up the same three ids as LayoutErrorGlobalBinding.bind: R.id.r6, R.id.mj and R.id.nl. It
 * throws a NullPointerException naming the first one that is absent. commentEmpty is the root view
 * itself, so it and getRoot() are the same object.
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

public final class LayoutLoadingGlobalBinding implements ViewBinding {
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
  public static LayoutLoadingGlobalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingGlobalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return this layout's root instead of parent; attaching is
    // then done explicitly.
    View root = inflater.inflate(R.layout.z4, parent, false);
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

  private LayoutLoadingGlobalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentEmpty, @NonNull ImageView ivEmpty, @NonNull TextView tvAction,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.commentEmpty = commentEmpty;
    this.ivEmpty = ivEmpty;
    this.tvAction = tvAction;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static LayoutLoadingGlobalBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the lookup that failed, so the message names exactly that view.
    missingId: {
      // The cast runs before any child lookup, so a non-RelativeLayout root fails with
      // ClassCastException first.
      RelativeLayout commentEmpty = (RelativeLayout) rootView;

      id = R.id.r6;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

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

      // rootView and commentEmpty refer to one view; changing either field's type means changing
      // both casts.
      return new LayoutLoadingGlobalBinding((RelativeLayout) rootView, commentEmpty, ivEmpty,
          tvAction, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
