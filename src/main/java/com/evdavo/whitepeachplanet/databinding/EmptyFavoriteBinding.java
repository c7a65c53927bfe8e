/*
 * Wraps the layout R.layout.H2, whose root is a RelativeLayout, and exposes that root through both
 * getRoot and commentEmpty. No child views are bound, so bind only checks its argument and casts
 * it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.whitepeachplanet.R;

public final class EmptyFavoriteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout commentEmpty;

  private EmptyFavoriteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentEmpty) {
    this.rootView = rootView;
    this.commentEmpty = commentEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws.
    View root = inflater.inflate(R.layout.H2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyFavoriteBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException named rootView instead of letting null
    // through the cast; a view that is not a RelativeLayout fails the cast with ClassCastException
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout commentEmpty = (RelativeLayout) rootView;

    return new EmptyFavoriteBinding((RelativeLayout) rootView, commentEmpty);
  }
}
