/*
 * Typed holder for layout R.layout.b0, whose root is itself a DocumentInfoItemView. bind does no
 * child lookup: it casts the root and stores it in both rootView and itemView, so the two fields
 * always refer to the same view.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.DocumentInfoItemView;

public final class ItemDocumentInfoBinding implements ViewBinding {
  @NonNull
  public final DocumentInfoItemView rootView;

  @NonNull
  public final DocumentInfoItemView itemView;

  public ItemDocumentInfoBinding(@NonNull DocumentInfoItemView rootView,
      @NonNull DocumentInfoItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public DocumentInfoItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocumentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocumentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached through addView below, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.b0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocumentInfoBinding bind(@NonNull View rootView) {
    // The only failure checked here is a null root, reported with the message "rootView"; a root
    // of another type fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DocumentInfoItemView itemView = (DocumentInfoItemView) rootView;

    return new ItemDocumentInfoBinding((DocumentInfoItemView) rootView, itemView);
  }
}
