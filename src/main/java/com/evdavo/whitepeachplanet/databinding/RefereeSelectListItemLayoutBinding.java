/*
 * Gives typed access to the views of one list item layout whose root is a ConstraintLayout.
 * inflate builds the view tree from the layout resource and hands it to bind, which looks up each
 * required child by ID and either returns a binding holding all seven views or throws. The fields
 * are final, so a binding stays tied to the view tree it was created from, and callers read them
 * only after inflate or bind has returned.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class RefereeSelectListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ImageView sexImg;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvEdit;

  private RefereeSelectListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressTv, @NonNull TextView birthdayTv, @NonNull LinearLayout leftLayout,
      @NonNull TextView nameTv, @NonNull ImageView sexImg, @NonNull View topLine,
      @NonNull TextView tvEdit) {
    this.rootView = rootView;
    this.addressTv = addressTv;
    this.birthdayTv = birthdayTv;
    this.leftLayout = leftLayout;
    this.nameTv = nameTv;
    this.sexImg = sexImg;
    this.topLine = topLine;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefereeSelectListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater applies no parent layout params to the root; the caller
    // supplies them when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefereeSelectListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and attaches in a separate step, so root is always the
    // layout's own root rather than the parent. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.B5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefereeSelectListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives all lookups one failure exit: each miss breaks out with id still
    // holding the ID that was not found, and the code after the block reports it.
    missingId: {
      id = R.id.g;
      TextView addressTv = ViewBindings.findChildViewById(rootView, id);
      if (addressTv == null) {
        break missingId;
      }

      id = R.id.b0;
      TextView birthdayTv = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTv == null) {
        break missingId;
      }

      id = R.id.A8;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.Gc;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.Wg;
      ImageView sexImg = ViewBindings.findChildViewById(rootView, id);
      if (sexImg == null) {
        break missingId;
      }

      id = R.id.wi;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.ll;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // root view is not a ConstraintLayout.
      return new RefereeSelectListItemLayoutBinding((ConstraintLayout) rootView, addressTv,
          birthdayTv, leftLayout, nameTv, sexImg, topLine, tvEdit);
    }
    // Converts the numeric ID into its resource name, so the message names the first child that
    // was missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
