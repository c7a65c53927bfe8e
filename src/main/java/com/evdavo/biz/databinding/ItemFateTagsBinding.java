/*
 * Typed holder for the fate-tags item layout R.layout.c0; it exposes the root and one text view,
 * tagsText. inflate inflates without attaching, adds the root to the parent on request and hands
 * it to bind. bind looks up tagsText by R.id.A2 and throws a NullPointerException naming that id
 * when it is missing.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;

public final class ItemFateTagsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tagsText;

  public ItemFateTagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tagsText) {
    this.rootView = rootView;
    this.tagsText = tagsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFateTagsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFateTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached later through addView, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.c0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFateTagsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.A2;
      AppCompatTextView tagsText = ViewBindings.findChildViewById(rootView, id);
      if (tagsText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after tagsText has been found.
      return new ItemFateTagsBinding((ConstraintLayout) rootView, tagsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
