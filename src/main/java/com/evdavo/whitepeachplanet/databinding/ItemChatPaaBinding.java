/*
 * Wraps an inflated list-item layout whose root is a ConstraintLayout and which must contain one
 * TextView child. Both inflate overloads build the view tree and pass it to bind, which looks up
 * the child by id and either returns a holder with direct field references or throws when the
 * child is absent.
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

public final class ItemChatPaaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInspirationReply;

  @NonNull
  public final TextView tvItemQuestion;

  private ItemChatPaaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInspirationReply, @NonNull TextView tvItemQuestion) {
    this.rootView = rootView;
    this.clInspirationReply = clInspirationReply;
    this.tvItemQuestion = tvItemQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatPaaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatPaaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand afterwards, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.X3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatPaaBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the id that failed,
    // which the error path after it uses.
    missingId: {
      // The root itself doubles as clInspirationReply, so this field and getRoot() return the same
      // object.
      ConstraintLayout clInspirationReply = (ConstraintLayout) rootView;

      id = R.id.ln;
      TextView tvItemQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvItemQuestion == null) {
        break missingId;
      }

      return new ItemChatPaaBinding((ConstraintLayout) rootView, clInspirationReply,
          tvItemQuestion);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
