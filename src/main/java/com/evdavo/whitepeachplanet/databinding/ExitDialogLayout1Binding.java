/*
 * Binds the layout R.layout.K2, a ConstraintLayout root holding a cancel text view, a separator
 * view and a content text view, to typed fields. bind finds the three children by id in that order
 * and returns the binding once all are present; otherwise it throws with the resource name of the
 * first missing id. The inflate overloads inflate first and then hand the root to bind.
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

public final class ExitDialogLayout1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTextView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line2View;

  @NonNull
  public final TextView tvContent;

  private ExitDialogLayout1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTextView, @NonNull View line2View, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cancelTextView = cancelTextView;
    this.line2View = line2View;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDialogLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDialogLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.K2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDialogLayout1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is not kept as its own named field here; it is only cast to ConstraintLayout when
      // the binding is built.
      id = R.id.B0;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.J8;
      View line2View = ViewBindings.findChildViewById(rootView, id);
      if (line2View == null) {
        break missingId;
      }

      id = R.id.Ik;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a missing child is reported
      // before a wrong root type would be.
      return new ExitDialogLayout1Binding((ConstraintLayout) rootView, cancelTextView, line2View,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
