/*
 * Wraps a one-view layout from R.layout.I4 whose root is itself the line, so both fields hold the
 * same object. Inflation creates the view detached and optionally adds it to the parent. bind
 * throws on a null root and otherwise wraps the view without any lookup.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.whitepeachplanet.R;

public final class LineVerticalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View viewLine;

  private LineVerticalBinding(@NonNull View rootView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LineVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LineVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only when requested. In that case parent must not be
    // null, since addView is called on it.
    View root = inflater.inflate(R.layout.I4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LineVerticalBinding bind(@NonNull View rootView) {
    // Explicit null check, because bind would otherwise store a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the line view, so no child is searched for.
    View viewLine = (View) rootView;

    return new LineVerticalBinding(rootView, viewLine);
  }
}
