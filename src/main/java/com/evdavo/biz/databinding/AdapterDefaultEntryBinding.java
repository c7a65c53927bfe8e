/*
 * Gives typed access to the adapter_default_entry layout through view binding, with no variables
 * or rebind cycle. inflate creates the view tree and hands its root to bind. bind looks up the
 * text view by id and wraps the root and that view. If the text view is absent, bind throws with
 * the id's resource name.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;

public final class AdapterDefaultEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView textView;

  /**
   * Both views are final and set once; getRoot returns the same root passed here.
   */
  public AdapterDefaultEntryBinding(@NonNull ConstraintLayout root, @NonNull TextView textView) {
    this.root = root;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AdapterDefaultEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDefaultEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching is requested, so the parent only supplies
    // layout params and the addView below does the attaching.
    View root = inflater.inflate(R.layout.adapter_default_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDefaultEntryBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block returns a binding when the view is found; breaking out leads to the error
    // path with id still holding the missing id.
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterDefaultEntryBinding((ConstraintLayout) rootView, textView);
    }
    // The resource name, rather than the raw integer, goes into the message so the missing view
    // can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
