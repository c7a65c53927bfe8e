/*
 * Wraps item layout R.layout.e5, a ConstraintLayout with one TextView and one ImageView beneath
 * it. inflate ends in bind, which looks up R.id.fd and then R.id.nh and returns a binding only
 * when both are present.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class OrderSingleTypeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderTextView;

  @NonNull
  public final ImageView starImageView;

  private OrderSingleTypeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderTextView, @NonNull ImageView starImageView) {
    this.rootView = rootView;
    this.orderTextView = orderTextView;
    this.starImageView = starImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSingleTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent or parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSingleTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the layout root as the returned view, so bind receives it rather
    // than parent.
    View root = inflater.inflate(R.layout.e5, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSingleTypeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves the missing id in it.
      id = R.id.fd;
      TextView orderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderTextView == null) {
        break missingId;
      }

      id = R.id.nh;
      ImageView starImageView = ViewBindings.findChildViewById(rootView, id);
      if (starImageView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException.
      return new OrderSingleTypeItemLayoutBinding((ConstraintLayout) rootView, orderTextView,
          starImageView);
    }
    // If R.id.fd is missing, R.id.nh is never checked and only R.id.fd is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
