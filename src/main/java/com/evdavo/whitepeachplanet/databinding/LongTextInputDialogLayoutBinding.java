/*
 * Holds the views of long_text_input_dialog_layout: a ConstraintLayout root with two ImageViews
 * and an EditText. inflate creates the view tree and hands it to bind, which looks up each
 * required child by id and builds the holder only if all three exist; otherwise it throws, naming
 * the first id that was missing.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class LongTextInputDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ImageView faceImg;

  @NonNull
  public final EditText longTextEditText;

  private LongTextInputDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImageView, @NonNull ImageView faceImg,
      @NonNull EditText longTextEditText) {
    this.rootView = rootView;
    this.closeImageView = closeImageView;
    this.faceImg = faceImg;
    this.longTextEditText = longTextEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LongTextInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongTextInputDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent only to get its layout params, then attached by hand below; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.long_text_input_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongTextInputDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out leaves id pointing at the child
    // that was not found, e.g. a layout without face_img ends with id = R.id.face_img.
    missingId: {
      id = R.id.close_image_view;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.face_img;
      ImageView faceImg = ViewBindings.findChildViewById(rootView, id);
      if (faceImg == null) {
        break missingId;
      }

      id = R.id.long_text_edit_text;
      EditText longTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (longTextEditText == null) {
        break missingId;
      }

      return new LongTextInputDialogLayoutBinding((ConstraintLayout) rootView, closeImageView,
          faceImg, longTextEditText);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
