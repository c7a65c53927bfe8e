/*
 * Wraps a ConstraintLayout-rooted layout that holds a DownView, a text view and an edit field.
 * Every inflate path ends in bind, which resolves the three children by id in a fixed order. It
 * either returns a fully populated instance or throws, naming the first id it could not find.
 * Instances only hold references; nothing here reads or writes the views' content.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.DownView;

public final class ImEditLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DownView downView;

  @NonNull
  public final TextView editTipsTextVew;

  @NonNull
  public final EditText messageEditText;

  private ImEditLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull DownView downView,
      @NonNull TextView editTipsTextVew, @NonNull EditText messageEditText) {
    this.rootView = rootView;
    this.downView = downView;
    this.editTipsTextVew = editTipsTextVew;
    this.messageEditText = messageEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true needs a non-null parent, since the view is added to it by hand
    // after inflation.
    View root = inflater.inflate(R.layout.G3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImEditLayoutBinding bind(@NonNull View rootView) {
    // Records the current lookup id so that a failed lookup reports it; if DownView and the tips
    // text are present but the edit field is not, the message names R.id.sc.
    int id;
    missingId: {
      id = R.id.U2;
      // The generic result is cast to the variable's type at assignment, so a view of another
      // class under this id throws ClassCastException rather than taking the missing-view path.
      DownView downView = ViewBindings.findChildViewById(rootView, id);
      if (downView == null) {
        break missingId;
      }

      id = R.id.b3;
      TextView editTipsTextVew = ViewBindings.findChildViewById(rootView, id);
      if (editTipsTextVew == null) {
        break missingId;
      }

      id = R.id.sc;
      EditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      // The root cast happens last; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new ImEditLayoutBinding((ConstraintLayout) rootView, downView, editTipsTextVew,
          messageEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
