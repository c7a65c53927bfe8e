/*
 * Holds one inflated layout whose FrameLayout root is also exposed as flRoot, with a
 * RounderImageView, ivCover, and two TextViews, tvSubTitle and tvTitle. Both inflate overloads
 * inflate without attaching, attach by hand on request and then call bind. bind takes flRoot from
 * the root itself. It then looks up the other three children in order and throws on the first
 * miss. A built instance always has rootView and flRoot as the same object.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.RounderImageView;

public final class ItemIndividualityReportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same view as rootView, set by bind from the root cast.
   */
  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public final RounderImageView ivCover;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemIndividualityReportBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flRoot, @NonNull RounderImageView ivCover,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivCover = ivCover;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIndividualityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIndividualityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.Y3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIndividualityReportBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // flRoot is the root view itself, so no lookup is needed and it can never be reported
      // missing; a non-FrameLayout root throws ClassCastException here.
      FrameLayout flRoot = (FrameLayout) rootView;

      // First child lookup; if several views are missing, this ID is the one named.
      id = R.id.g6;
      // Cast to RounderImageView on return; a view of another type here throws instead of leaving
      // the block.
      RounderImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      // id is set before each lookup so that a miss leaves the block with the right ID.
      id = R.id.np;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Last lookup; success here means all three children exist.
      id = R.id.Gp;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as flRoot.
      return new ItemIndividualityReportBinding((FrameLayout) rootView, flRoot, ivCover, tvSubTitle,
          tvTitle);
    }
    // id names the lookup that failed, which the resource name then shows.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
