/*
 * Wraps the layout R.layout.A4, whose LinearLayout root holds a single ShapeTextView from the
 * com.hjq.shape library. Both inflate overloads create the tree and hand it to bind, which
 * resolves that one view. If the view is absent, bind throws a NullPointerException naming its id.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.hjq.shape.view.ShapeTextView;

public final class LayoutMainEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeTextView tvPreferenceSet;

  @NonNull
  public static LayoutMainEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here means the returned view is this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.A4, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutMainEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeTextView tvPreferenceSet) {
    this.rootView = rootView;
    this.tvPreferenceSet = tvPreferenceSet;
  }

  @NonNull
  public static LayoutMainEmptyBinding bind(@NonNull View rootView) {
    // With only one lookup, the missing-id check is inline rather than a labeled block.
    int id = R.id.Zn;
    // The view at R.id.Zn must be a ShapeTextView or the assignment throws ClassCastException.
    ShapeTextView tvPreferenceSet = ViewBindings.findChildViewById(rootView, id);
    if (tvPreferenceSet == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
    return new LayoutMainEmptyBinding((LinearLayout) rootView, tvPreferenceSet);
  }
}
