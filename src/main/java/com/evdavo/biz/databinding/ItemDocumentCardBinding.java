/*
 * Typed holder for the document-card item layout R.layout.a0, whose only required child is a
 * DocumentCardView. inflate builds the root without attaching it, adds it to the parent on request
 * and passes it to bind. bind finds the card by R.id.J and throws if it is absent.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.DocumentCardView;

public final class ItemDocumentCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DocumentCardView cardView;

  public ItemDocumentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull DocumentCardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is called on parent when attachToParent is true, so that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.a0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If no child has id R.id.J, the code after the block turns this id into its resource name
      // for the exception message.
      id = R.id.J;
      DocumentCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is cast only after the card is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemDocumentCardBinding((ConstraintLayout) rootView, cardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
