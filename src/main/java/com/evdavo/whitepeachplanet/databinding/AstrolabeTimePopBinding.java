/*
 * Binds the popup layout R.layout.L1, a LinearLayout root holding a TriangleView and a
 * RecyclerView. inflate creates the tree and passes it to bind, which finds both children by id in
 * turn. If either child is absent bind throws, so any returned binding holds all three views.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.TriangleView;

public final class AstrolabeTimePopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TriangleView bottomTriangleView;

  @NonNull
  public final RecyclerView recyclerview;

  private AstrolabeTimePopBinding(@NonNull LinearLayout rootView,
      @NonNull TriangleView bottomTriangleView, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.bottomTriangleView = bottomTriangleView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AstrolabeTimePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AstrolabeTimePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only provides layout params; the view is added
    // afterwards when requested.
    View root = inflater.inflate(R.layout.L1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AstrolabeTimePopBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the first view not found; for
    // example, if the TriangleView exists but R.id.Oe does not, the message names R.id.Oe's
    // resource.
    int id;
    missingId: {
      id = R.id.i0;
      TriangleView bottomTriangleView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTriangleView == null) {
        break missingId;
      }

      id = R.id.Oe;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root is cast without a check, so a tree whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new AstrolabeTimePopBinding((LinearLayout) rootView, bottomTriangleView, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
