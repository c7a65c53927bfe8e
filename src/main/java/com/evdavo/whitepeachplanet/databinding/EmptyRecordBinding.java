/*
 * Binds the layout R.layout.I2, which has a RelativeLayout root, to an image view and two text
 * views found beneath it. Both inflate overloads end in bind. bind checks ivEmpty, tvAdd and
 * tvEmpty in that order and throws a NullPointerException carrying the resource name of the first
 * one that is absent, so a returned binding never holds a null child.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class EmptyRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Points at rootView itself, not at a child, because bind passes the same view for both
   * arguments.
   */
  @NonNull
  public final RelativeLayout commentEmpty;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvEmpty;

  private EmptyRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout commentEmpty, @NonNull ImageView ivEmpty, @NonNull TextView tvAdd,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.commentEmpty = commentEmpty;
    this.ivEmpty = ivEmpty;
    this.tvAdd = tvAdd;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; adding the view, when asked for,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.I2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout commentEmpty = (RelativeLayout) rootView;

      id = R.id.r6;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.nj;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.nl;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      return new EmptyRecordBinding((RelativeLayout) rootView, commentEmpty, ivEmpty, tvAdd,
          tvEmpty);
    }
    // Reached only through a break, when id holds the last id assigned, which is the one whose
    // lookup returned null; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
