/*
 * Binds layout R.layout.u4, a LinearLayout root with two required TextViews, to final fields.
 * inflate creates the tree and passes its root to bind. bind finds tvEnter and then tvGroup by id,
 * and throws, naming the id, if either is absent.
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

public final class LayoutCreateGroupSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEnter;

  @NonNull
  public final TextView tvGroup;

  private LayoutCreateGroupSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEnter, @NonNull TextView tvGroup) {
    this.rootView = rootView;
    this.tvEnter = tvEnter;
    this.tvGroup = tvGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreateGroupSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateGroupSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is done with addView when requested.
    View root = inflater.inflate(R.layout.u4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreateGroupSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If tvEnter is missing, tvGroup is never looked up and the error names R.id.ol.
      id = R.id.ol;
      TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.Kl;
      TextView tvGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvGroup == null) {
        break missingId;
      }

      return new LayoutCreateGroupSuccessBinding((LinearLayout) rootView, tvEnter, tvGroup);
    }
    // Reached only through a break, so id is the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
