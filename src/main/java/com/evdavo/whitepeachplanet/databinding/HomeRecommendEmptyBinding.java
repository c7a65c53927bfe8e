/*
 * Wraps an inflated empty-state layout whose root is a ConstraintLayout and gives typed access to
 * its image, container and two text views. Callers can inflate the layout through an inflate
 * overload, or pass an already-inflated view to bind; both paths end in bind. bind looks up each
 * required child by id and builds the instance through the private constructor. If any child is
 * absent, bind throws instead of returning a partly filled object, so every public field is
 * non-null once an instance exists.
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

public final class HomeRecommendEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commentEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPreferenceSet;

  private HomeRecommendEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commentEmpty, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llEmpty, @NonNull TextView tvEmpty, @NonNull TextView tvPreferenceSet) {
    this.rootView = rootView;
    this.commentEmpty = commentEmpty;
    this.ivEmpty = ivEmpty;
    this.llEmpty = llEmpty;
    this.tvEmpty = tvEmpty;
    this.tvPreferenceSet = tvPreferenceSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for that
    // parent, while attachment is done explicitly below; parent must be non-null when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.D3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeRecommendEmptyBinding bind(@NonNull View rootView) {
    // The root itself becomes the commentEmpty view, so this cast throws ClassCastException if the
    // layout root is not a ConstraintLayout.
    ConstraintLayout commentEmpty = (ConstraintLayout) rootView;

    // Holds the id of the lookup in progress, so after a break it names the first missing child;
    // for example, if ivEmpty is found but llEmpty is not, id is R.id.S8 and the message carries
    // that resource name.
    int id;
    missingId: {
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

      id = R.id.nl;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.Zn;
      TextView tvPreferenceSet = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferenceSet == null) {
        break missingId;
      }

      return new HomeRecommendEmptyBinding((ConstraintLayout) rootView, commentEmpty, ivEmpty,
          llEmpty, tvEmpty, tvPreferenceSet);
    }
    // Reached only by a break out of the labeled block; turns the numeric id into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
