/*
 * Binds the views of the popup menu layout R.layout.W4 to typed fields. The layout holds three
 * copy, quote and report entries, each made of a layout, an image and a text, plus a top and a
 * bottom TriangleView. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up each required child by id, in a fixed order, and builds the binding only when every one
 * is found. If any lookup fails, bind throws an exception that names the missing id, so a layout
 * that no longer matches these fields fails at bind time rather than later.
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
import com.evdavo.whitepeachplanet.view.TriangleView;

public final class MessageMenuPopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TriangleView bottomTriangleView;

  @NonNull
  public final ImageView copyImageView;

  @NonNull
  public final ConstraintLayout copyLayout;

  @NonNull
  public final TextView copyTextView;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final ImageView quoteImage;

  @NonNull
  public final ConstraintLayout quoteLayout;

  @NonNull
  public final TextView quoteTextView;

  @NonNull
  public final ImageView reportImage;

  @NonNull
  public final ConstraintLayout reportLayout;

  @NonNull
  public final TextView reportTextView;

  @NonNull
  public final TriangleView topTriangleView;

  /**
   * Only bind calls this, and it passes the twelve children it has already found, so no field is
   * ever null.
   */
  private MessageMenuPopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TriangleView bottomTriangleView, @NonNull ImageView copyImageView,
      @NonNull ConstraintLayout copyLayout, @NonNull TextView copyTextView,
      @NonNull ConstraintLayout menuLayout, @NonNull ImageView quoteImage,
      @NonNull ConstraintLayout quoteLayout, @NonNull TextView quoteTextView,
      @NonNull ImageView reportImage, @NonNull ConstraintLayout reportLayout,
      @NonNull TextView reportTextView, @NonNull TriangleView topTriangleView) {
    this.rootView = rootView;
    this.bottomTriangleView = bottomTriangleView;
    this.copyImageView = copyImageView;
    this.copyLayout = copyLayout;
    this.copyTextView = copyTextView;
    this.menuLayout = menuLayout;
    this.quoteImage = quoteImage;
    this.quoteLayout = quoteLayout;
    this.quoteTextView = quoteTextView;
    this.reportImage = reportImage;
    this.reportLayout = reportLayout;
    this.reportTextView = reportTextView;
    this.topTriangleView = topTriangleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until someone
   * adds it to one.
   */
  @NonNull
  public static MessageMenuPopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageMenuPopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params while
    // the root is still returned. When attachToParent is true the parent is required: a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.W4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, not only on views that inflate created.
   */
  @NonNull
  public static MessageMenuPopLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so when a lookup fails the code after the block can tell which
    // view was missing.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor and landing on the
    // throw below.
    missingId: {
      id = R.id.i0;
      TriangleView bottomTriangleView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTriangleView == null) {
        break missingId;
      }

      id = R.id.x2;
      ImageView copyImageView = ViewBindings.findChildViewById(rootView, id);
      if (copyImageView == null) {
        break missingId;
      }

      id = R.id.y2;
      ConstraintLayout copyLayout = ViewBindings.findChildViewById(rootView, id);
      if (copyLayout == null) {
        break missingId;
      }

      id = R.id.z2;
      TextView copyTextView = ViewBindings.findChildViewById(rootView, id);
      if (copyTextView == null) {
        break missingId;
      }

      id = R.id.kc;
      ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.Qd;
      ImageView quoteImage = ViewBindings.findChildViewById(rootView, id);
      if (quoteImage == null) {
        break missingId;
      }

      id = R.id.Rd;
      ConstraintLayout quoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteLayout == null) {
        break missingId;
      }

      id = R.id.Ud;
      TextView quoteTextView = ViewBindings.findChildViewById(rootView, id);
      if (quoteTextView == null) {
        break missingId;
      }

      id = R.id.jf;
      ImageView reportImage = ViewBindings.findChildViewById(rootView, id);
      if (reportImage == null) {
        break missingId;
      }

      id = R.id.kf;
      ConstraintLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.lf;
      TextView reportTextView = ViewBindings.findChildViewById(rootView, id);
      if (reportTextView == null) {
        break missingId;
      }

      id = R.id.zi;
      TriangleView topTriangleView = ViewBindings.findChildViewById(rootView, id);
      if (topTriangleView == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups have found a view.
      return new MessageMenuPopLayoutBinding((ConstraintLayout) rootView, bottomTriangleView,
          copyImageView, copyLayout, copyTextView, menuLayout, quoteImage, quoteLayout, quoteTextView,
          reportImage, reportLayout, reportTextView, topTriangleView);
    }
    // Turns the last id tried into its resource name, so the message shows the id name rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
