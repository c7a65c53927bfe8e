/*
 * Wraps a layout that exposes only its ConstraintLayout root and looks up no child views, so bind
 * cannot fail on a missing ID. It only checks the root for null and casts it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evdavo.whitepeachplanet.R;

public final class RefundPicAddLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RefundPicAddLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefundPicAddLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefundPicAddLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to the parent if asked. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.E5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefundPicAddLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a ConstraintLayout.
    return new RefundPicAddLayoutBinding((ConstraintLayout) rootView);
  }
}
