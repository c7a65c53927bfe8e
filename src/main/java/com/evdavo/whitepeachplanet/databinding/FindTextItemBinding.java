/*
 * Binds the layout R.layout.M2, a ConstraintLayout root, to its single text view, tvFindItem. The
 * inflate overloads inflate without attaching, add the view to the parent on request, and pass the
 * root to bind. bind looks up id zl and throws a NullPointerException with that id's resource name
 * when it is absent.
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

public final class FindTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFindItem;

  private FindTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFindItem) {
    this.rootView = rootView;
    this.tvFindItem = tvFindItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.M2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindTextItemBinding bind(@NonNull View rootView) {
    int id = R.id.zl;
    TextView tvFindItem = ViewBindings.findChildViewById(rootView, id);
    if (tvFindItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the lookup, so a missing tvFindItem is reported before a wrong
    // root type would be.
    return new FindTextItemBinding((ConstraintLayout) rootView, tvFindItem);
  }
}
