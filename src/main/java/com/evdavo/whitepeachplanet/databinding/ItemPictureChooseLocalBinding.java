/*
 * Looks up the views of the R.layout.j4 layout by id and holds them, with the root typed as a
 * ConstraintLayout. Both inflate overloads create the tree and pass it to bind. bind searches the
 * three child ids in order and either builds the binding or throws on the first id it cannot find.
 * rlAll and getRoot both refer to the root view itself.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class ItemPictureChooseLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llPlatformEntry;

  @NonNull
  public final ConstraintLayout rlAll;

  private ItemPictureChooseLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cover, @NonNull ImageView ivDelete,
      @NonNull LinearLayout llPlatformEntry, @NonNull ConstraintLayout rlAll) {
    this.rootView = rootView;
    this.cover = cover;
    this.ivDelete = ivDelete;
    this.llPlatformEntry = llPlatformEntry;
    this.rlAll = rlAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureChooseLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureChooseLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent is used only for layout params. Attaching is done below
    // with addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.j4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureChooseLocalBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing id; a missing
    // R.id.u5, for example, leaves id at R.id.u5.
    missingId: {
      id = R.id.A2;
      ImageView cover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.u5;
      ImageView ivDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.Ua;
      LinearLayout llPlatformEntry = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPlatformEntry == null) {
        break missingId;
      }

      // This is the root cast again, not a child lookup, so rlAll and getRoot() return the same
      // object.
      ConstraintLayout rlAll = (ConstraintLayout) rootView;

      return new ItemPictureChooseLocalBinding((ConstraintLayout) rootView, cover, ivDelete,
          llPlatformEntry, rlAll);
    }
    // Turns the id that stopped the search into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
