/*
 * Holds one inflated layout with a ConstraintLayout root, a RounderImageView named imageView and a
 * TextView, tvCornerMark. Both inflate overloads inflate without attaching, attach by hand when
 * asked, and call bind. bind finds the two children in order and throws on the first one missing,
 * so a built instance has both.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.RounderImageView;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RounderImageView imageView;

  @NonNull
  public final TextView tvCornerMark;

  private ItemImageBinding(@NonNull ConstraintLayout rootView, @NonNull RounderImageView imageView,
      @NonNull TextView tvCornerMark) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvCornerMark = tvCornerMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so root stays the layout's own top view. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The image view is checked first, so it is the one named if both are absent.
      id = R.id.K4;
      // The lookup casts to RounderImageView; a view of another class under this ID throws
      // ClassCastException rather than leaving the block.
      RounderImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // id is reassigned before this lookup so a miss reports this view's ID instead of the
      // previous one.
      id = R.id.Lk;
      TextView tvCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCornerMark == null) {
        break missingId;
      }

      // Runs only after both views are found; the cast requires a ConstraintLayout root.
      return new ItemImageBinding((ConstraintLayout) rootView, imageView, tvCornerMark);
    }
    // id holds whichever lookup failed, so the resource name matches the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast at bind time rather than handing out a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
