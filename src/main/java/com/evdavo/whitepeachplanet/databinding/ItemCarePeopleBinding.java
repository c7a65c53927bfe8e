/*
 * View binding for layout R.layout.M3 that holds the ConstraintLayout root, two ImageViews and two
 * TextViews. inflate inflates the layout unattached, adds it to the parent on request, and passes
 * the root to bind. bind reuses the root as clAll, then looks up the four children in order and
 * stops at the first missing one. The exception message names that one by its resource name, so a
 * holder exists only when every view is present.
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

public final class ItemCarePeopleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself, so it and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final ImageView ivIconFamily;

  @NonNull
  public final ImageView ivIconTitle;

  @NonNull
  public final TextView tvItemName;

  @NonNull
  public final TextView tvItemTime;

  private ItemCarePeopleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAll, @NonNull ImageView ivIconFamily,
      @NonNull ImageView ivIconTitle, @NonNull TextView tvItemName, @NonNull TextView tvItemTime) {
    this.rootView = rootView;
    this.clAll = clAll;
    this.ivIconFamily = ivIconFamily;
    this.ivIconTitle = ivIconTitle;
    this.tvItemName = tvItemName;
    this.tvItemTime = tvItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarePeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarePeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done separately below so that
    // the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.M3, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarePeopleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast comes first and sits outside any id lookup, so a root of the wrong type throws
      // ClassCastException before id is assigned.
      ConstraintLayout clAll = (ConstraintLayout) rootView;

      // Lookups run in a fixed order: I6, K6, hm, then im. When two views are missing, only the
      // first in this order is reported.
      id = R.id.I6;
      ImageView ivIconFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivIconFamily == null) {
        break missingId;
      }

      id = R.id.K6;
      ImageView ivIconTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTitle == null) {
        break missingId;
      }

      id = R.id.hm;
      TextView tvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemName == null) {
        break missingId;
      }

      id = R.id.im;
      TextView tvItemTime = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTime == null) {
        break missingId;
      }

      // rootView is cast again for the root field and is the same object as clAll.
      return new ItemCarePeopleBinding((ConstraintLayout) rootView, clAll, ivIconFamily,
          ivIconTitle, tvItemName, tvItemTime);
    }
    // id still holds the last id searched, which is the one that failed, so getResourceName gives
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
