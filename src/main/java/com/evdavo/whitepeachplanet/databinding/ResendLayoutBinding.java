/*
 * Holds typed references to five child views of a ConstraintLayout-rooted layout: three text views
 * and two plain views. inflate builds the tree and calls bind. bind looks the children up in a
 * fixed order and returns a binding only if all five exist; otherwise it throws
 * NullPointerException with the resource name of the first missing one.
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

public final class ResendLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final View horLine;

  @NonNull
  public final TextView resendTextView;

  @NonNull
  public final View verLine;

  private ResendLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTextView, @NonNull TextView contentTextView, @NonNull View horLine,
      @NonNull TextView resendTextView, @NonNull View verLine) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.contentTextView = contentTextView;
    this.horLine = horLine;
    this.resendTextView = resendTextView;
    this.verLine = verLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is always the inflated layout itself, even when it is attached. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.F5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResendLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which ID is reported. If contentTextView and verLine are both absent,
    // the break happens at contentTextView, so its name appears in the message.
    missingId: {
      id = R.id.B0;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.s2;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.D4;
      // horLine and verLine are held as plain View, so any view type with the matching ID
      // satisfies the lookup.
      View horLine = ViewBindings.findChildViewById(rootView, id);
      if (horLine == null) {
        break missingId;
      }

      id = R.id.mf;
      TextView resendTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendTextView == null) {
        break missingId;
      }

      id = R.id.Bq;
      View verLine = ViewBindings.findChildViewById(rootView, id);
      if (verLine == null) {
        break missingId;
      }

      // All five lookups passed. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ResendLayoutBinding((ConstraintLayout) rootView, cancelTextView, contentTextView,
          horLine, resendTextView, verLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
