/*
 * Binds the layout R.layout.L2, a ConstraintLayout root with one text view, to two fields:
 * clFiltItem, which is the root itself, and tvFiltItem. With only one child to find, bind uses no
 * labeled block and throws at once when id wl is absent.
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

public final class FiltTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout clFiltItem;

  @NonNull
  public final TextView tvFiltItem;

  private FiltTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFiltItem, @NonNull TextView tvFiltItem) {
    this.rootView = rootView;
    this.clFiltItem = clFiltItem;
    this.tvFiltItem = tvFiltItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the view to it, when attachToParent is true,
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.L2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltTextItemBinding bind(@NonNull View rootView) {
    // Here the root cast runs before the child lookup, so a root of the wrong type fails with
    // ClassCastException before any missing-id check.
    ConstraintLayout clFiltItem = (ConstraintLayout) rootView;

    int id = R.id.wl;
    TextView tvFiltItem = ViewBindings.findChildViewById(rootView, id);
    if (tvFiltItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FiltTextItemBinding((ConstraintLayout) rootView, clFiltItem, tvFiltItem);
  }
}
