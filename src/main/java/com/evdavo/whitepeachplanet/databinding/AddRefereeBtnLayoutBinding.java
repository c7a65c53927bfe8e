/*
 * Finds the three children of a referee button layout and holds them together with its
 * ConstraintLayout root. inflate builds the view from R.layout.H1 and hands it to bind. bind looks
 * up each child in a fixed order and stops at the first one it cannot find.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class AddRefereeBtnLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View addBgView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final TextView rightTv;

  private AddRefereeBtnLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View addBgView,
      @NonNull ImageView leftImage, @NonNull TextView rightTv) {
    this.rootView = rootView;
    this.addBgView = addBgView;
    this.leftImage = leftImage;
    this.rightTv = rightTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRefereeBtnLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRefereeBtnLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater with attach set to false, so it only supplies layout
    // parameters. The view is added in the next step, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.H1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRefereeBtnLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the child that was not found.
    // Example: if R.id.z8 is absent, the break skips the constructor and the exception message
    // uses that id's resource name.
    missingId: {
      id = R.id.b;
      View addBgView = ViewBindings.findChildViewById(rootView, id);
      if (addBgView == null) {
        break missingId;
      }

      id = R.id.z8;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.Df;
      TextView rightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new AddRefereeBtnLayoutBinding((ConstraintLayout) rootView, addBgView, leftImage,
          rightTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
