/*
 * Binds the layout R.layout.F2, whose root is a ConstraintLayout, to typed fields for its image,
 * its linear container and its two text views. Callers either use the inflate overloads, which all
 * end in bind, or pass an already inflated view straight to bind. bind looks up each child by id
 * and stops at the first id it cannot find, throwing with that id's resource name, so every field
 * of a returned instance is non-null.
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

public final class EmptyCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commentEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvEmpty;

  private EmptyCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentEmpty, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvDescribe, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.commentEmpty = commentEmpty;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.tvDescribe = tvDescribe;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the layout params while adding the
    // view is left to the step below; if attachToParent is true, parent must not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.F2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCommentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id that was not found;
    // lookups run in field order, so the first absent child is the one reported.
    missingId: {
      // This cast throws ClassCastException if the root of the bound view is not a
      // ConstraintLayout.
      ConstraintLayout commentEmpty = (ConstraintLayout) rootView;

      id = R.id.r6;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.S8;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.Xk;
      TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.nl;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new EmptyCommentBinding((ConstraintLayout) rootView, commentEmpty, ivEmpty, llEmpty,
          tvDescribe, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
