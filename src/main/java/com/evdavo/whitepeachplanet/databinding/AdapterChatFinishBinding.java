/*
 * Inflates the layout R.layout.G0 and wraps its root ConstraintLayout and its one required text
 * view, so callers reach that view through a field instead of looking it up by id.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class AdapterChatFinishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvChatFinish;

  @NonNull
  public static AdapterChatFinishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so it still takes layout params from parent, then added by
    // hand only on request. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.G0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private AdapterChatFinishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvChatFinish) {
    this.rootView = rootView;
    this.tvChatFinish = tvChatFinish;
  }

  @NonNull
  public static AdapterChatFinishBinding bind(@NonNull View rootView) {
    int id;
    // When the lookup fails, the break leaves id holding the ID that was not found, and the code
    // after the block reports it.
    missingId: {
      id = R.id.ek;
      AppCompatTextView tvChatFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvChatFinish == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new AdapterChatFinishBinding((ConstraintLayout) rootView, tvChatFinish);
    }
    // Turns the numeric id into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
