/*
 * Wraps the layout R.layout.C4, whose root is a single FrameLayout with no looked-up children.
 * flRoot and getRoot() both return that root. The inflate overloads build it and pass it to bind.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.whitepeachplanet.R;

public final class LayoutRechargeOtherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  @NonNull
  public static LayoutRechargeOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRechargeOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Leaving the view unattached makes inflate return the FrameLayout itself, not parent.
    View root = inflater.inflate(R.layout.C4, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private LayoutRechargeOtherBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @NonNull
  public static LayoutRechargeOtherBinding bind(@NonNull View rootView) {
    // No child lookup would dereference rootView, and casting null succeeds in Java, so without
    // this check a null argument would yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout flRoot = (FrameLayout) rootView;

    // The same view fills both rootView and flRoot; a root that is not a FrameLayout fails the
    // cast with ClassCastException.
    return new LayoutRechargeOtherBinding((FrameLayout) rootView, flRoot);
  }
}
