/*
 * Holds the views of one inflated layout: the LinearLayout root and an ImageView, ivIconMedal.
 * Both inflate overloads end in bind. bind finds the child by ID and throws if it is missing, so
 * every instance holds non-null views.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class ItemHomeCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconMedal;

  private ItemHomeCardsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconMedal) {
    this.rootView = rootView;
    this.ivIconMedal = ivIconMedal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and the inflater never attaches, so bind gets
    // the layout's own root. The root is added by hand below, and that needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.R3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCardsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // id is set before the lookup so that, on a miss, the code after the block can name the view
      // that was not found.
      id = R.id.J6;
      ImageView ivIconMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMedal == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemHomeCardsBinding((LinearLayout) rootView, ivIconMedal);
    }
    // Turns the numeric ID into its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks the view fails at bind time with this message instead of with a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
