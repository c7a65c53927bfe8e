/*
 * Binds a LinearLayout-rooted list layout to two button TextViews, a RecyclerView and a title
 * TextView through plain view binding. The no-parent inflate overload delegates to the
 * parent-aware one, which inflates without attaching, optionally adds the view, and hands the root
 * to bind. bind resolves the four IDs in a fixed order and stops at the first missing one.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class DialogSimple2Binding implements ViewBinding {

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView title;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * the fields are never null.
   */
  private DialogSimple2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull RecyclerView recyclerview, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.recyclerview = recyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimple2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimple2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root instead of the parent; bind needs
    // that root, and the parent still shapes the layout params.
    View root = inflater.inflate(R.layout.v2, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimple2Binding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.o0;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.p0;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.Oe;
      // findChildViewById is generic, so a view of another type under this ID fails with a cast
      // error, not with the missing-view exception below.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.ji;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException after
      // all four children have been found.
      return new DialogSimple2Binding((LinearLayout) rootView, btnCancel, btnConfirm, recyclerview,
          title);
    }
    // id names the first failed lookup. For example, if the two buttons resolve but the
    // RecyclerView does not, the message names the RecyclerView's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
