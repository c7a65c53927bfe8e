/*
 * Typed access to an item layout with two image views under a ConstraintLayout root. inflate
 * creates the views and passes them to bind, which finds both image views by ID or throws
 * NullPointerException naming the first one that is missing.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class RefundItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelImageView;

  @NonNull
  public final ImageView picImageView;

  private RefundItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelImageView, @NonNull ImageView picImageView) {
    this.rootView = rootView;
    this.cancelImageView = cancelImageView;
    this.picImageView = picImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is a separate step, so root stays the layout's own root. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.D5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id set to the ID that failed. cancelImageView is checked
    // first, so if both views are absent only its ID is reported.
    missingId: {
      id = R.id.A0;
      ImageView cancelImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelImageView == null) {
        break missingId;
      }

      id = R.id.xd;
      ImageView picImageView = ViewBindings.findChildViewById(rootView, id);
      if (picImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new RefundItemLayoutBinding((ConstraintLayout) rootView, cancelImageView,
          picImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
