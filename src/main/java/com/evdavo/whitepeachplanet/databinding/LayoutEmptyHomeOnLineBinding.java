/*
 * Wraps the layout R.layout.v4 so callers reach its LinearLayout root, one ImageView and one
 * TextView through typed fields instead of repeated id lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves the two children once and, if either is
 * absent, throws a NullPointerException naming the id it could not find. The resulting object only
 * holds these references.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class LayoutEmptyHomeOnLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public static LayoutEmptyHomeOnLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyHomeOnLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned View is the layout's own
    // root rather than parent; parent, when given, still supplies layout params.
    View root = inflater.inflate(R.layout.v4, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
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

  private LayoutEmptyHomeOnLineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmpty,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivEmpty = ivEmpty;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static LayoutEmptyHomeOnLineBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view it was seeking, so
    // the throw below reports that id; for example, if R.id.r6 resolves but R.id.nl does not, the
    // message names R.id.nl.
    missingId: {
      id = R.id.r6;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.nl;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a LinearLayout.
      return new LayoutEmptyHomeOnLineBinding((LinearLayout) rootView, ivEmpty, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
