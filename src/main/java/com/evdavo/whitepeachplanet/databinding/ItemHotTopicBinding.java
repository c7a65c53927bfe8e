/*
 * Holds one inflated layout with a ConstraintLayout root, five TextViews (itemBrowse,
 * itemBrowseNums, itemDes, itemDesNums, itemText) and one ImageView, itemImage. Both inflate
 * overloads inflate without attaching, add the root to the parent when asked, and then call bind.
 * bind looks up the six children one after another. The first miss ends the block, and the shared
 * id variable then says which view was missing. An instance therefore exists only when all six
 * views are found.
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

public final class ItemHotTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemBrowse;

  @NonNull
  public final TextView itemBrowseNums;

  @NonNull
  public final TextView itemDes;

  @NonNull
  public final TextView itemDesNums;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final TextView itemText;

  private ItemHotTopicBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemBrowse,
      @NonNull TextView itemBrowseNums, @NonNull TextView itemDes, @NonNull TextView itemDesNums,
      @NonNull ImageView itemImage, @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemBrowse = itemBrowse;
    this.itemBrowseNums = itemBrowseNums;
    this.itemDes = itemDes;
    this.itemDesNums = itemDesNums;
    this.itemImage = itemImage;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching is done by hand below so that bind always gets the
    // layout root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.V3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotTopicBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // First of six lookups; the order fixes which ID is reported when several are absent.
      id = R.id.h5;
      TextView itemBrowse = ViewBindings.findChildViewById(rootView, id);
      if (itemBrowse == null) {
        break missingId;
      }

      // Each step sets id before its lookup; any null leaves the block at once, skipping later
      // lookups.
      id = R.id.i5;
      TextView itemBrowseNums = ViewBindings.findChildViewById(rootView, id);
      if (itemBrowseNums == null) {
        break missingId;
      }

      // itemDes shares its ID with the field of the same name in the hot class binding; each
      // lookup searches only under its own root.
      id = R.id.l5;
      TextView itemDes = ViewBindings.findChildViewById(rootView, id);
      if (itemDes == null) {
        break missingId;
      }

      // findChildViewById casts to the assigned type, so a view of a different class here throws
      // ClassCastException instead of breaking out.
      id = R.id.m5;
      TextView itemDesNums = ViewBindings.findChildViewById(rootView, id);
      if (itemDesNums == null) {
        break missingId;
      }

      // The image is typed as a plain ImageView in this layout.
      id = R.id.o5;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      // Last lookup; only if this succeeds does control reach the constructor.
      id = R.id.p5;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      // All six children are non-null here; the cast requires a ConstraintLayout root.
      return new ItemHotTopicBinding((ConstraintLayout) rootView, itemBrowse, itemBrowseNums,
          itemDes, itemDesNums, itemImage, itemText);
    }
    // id holds the ID of the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every public field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
