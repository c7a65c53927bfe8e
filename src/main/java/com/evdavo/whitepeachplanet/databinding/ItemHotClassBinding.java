/*
 * Holds one inflated layout with a ConstraintLayout root and three children: two TextViews,
 * itemDes and itemText, and a RounderImageView, itemImage. The single-argument inflate passes a
 * null parent and false; the three-argument one inflates, attaches by hand on request and then
 * calls bind. bind looks up the children in a fixed order and throws at the first one missing, so
 * a built instance has all three.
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
import com.evdavo.whitepeachplanet.view.RounderImageView;

public final class ItemHotClassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDes;

  @NonNull
  public final RounderImageView itemImage;

  @NonNull
  public final TextView itemText;

  private ItemHotClassBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemDes,
      @NonNull RounderImageView itemImage, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemDes = itemDes;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own top view. If attachToParent is
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.T3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotClassBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported when more than one view is missing; this
      // one is checked first.
      id = R.id.l5;
      TextView itemDes = ViewBindings.findChildViewById(rootView, id);
      if (itemDes == null) {
        break missingId;
      }

      id = R.id.o5;
      // findChildViewById returns whichever type is assigned, so a view of another class under
      // this ID fails with ClassCastException rather than a null.
      RounderImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // Last check; only if all three lookups succeed does control reach the constructor.
      id = R.id.p5;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new ItemHotClassBinding((ConstraintLayout) rootView, itemDes, itemImage, itemText);
    }
    // id holds the ID of the failed lookup, since each lookup sets it first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every public field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
