/*
 * Binds a LinearLayout-rooted layout to two required TextViews, tvCancel and tvSure, using plain
 * view binding. Both inflate overloads inflate without attaching and then pass the root to bind.
 * bind checks the two IDs in order and throws on the first one that is absent.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class DialogSettingResetCenterBinding implements ViewBinding {

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  @NonNull
  private final LinearLayout rootView;

  private DialogSettingResetCenterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSettingResetCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSettingResetCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false returns the inflated root itself, which bind needs, while
    // still letting the parent generate layout params.
    View root = inflater.inflate(R.layout.s2, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSettingResetCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.Wj;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.pp;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view is not a LinearLayout, even after
      // both children are found.
      return new DialogSettingResetCenterBinding((LinearLayout) rootView, tvCancel, tvSure);
    }
    // id still holds whichever lookup failed: tvCancel's ID if the first lookup misses, tvSure's
    // otherwise.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
