/*
 * Binds the create-group dialog layout R.layout.f2 to typed fields: one EditText and four
 * TextViews under a LinearLayout root. Both inflate overloads end in bind. bind looks up each
 * child by id in a fixed order. It either returns a binding with every field set or throws
 * NullPointerException naming the first id it could not find.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class DialogCreateGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public static DialogCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent. It also means the inflated root, not parent, is what gets returned and handed
    // to bind.
    View root = inflater.inflate(R.layout.f2, parent, false);
    // A true attachToParent needs a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private DialogCreateGroupBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull TextView title, @NonNull TextView tvCancel, @NonNull TextView tvNum,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.input = input;
    this.title = title;
    this.tvCancel = tvCancel;
    this.tvNum = tvNum;
    this.tvSure = tvSure;
  }

  @NonNull
  public static DialogCreateGroupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.a5;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.ji;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.Wj;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.zn;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.pp;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new DialogCreateGroupBinding((LinearLayout) rootView, input, title, tvCancel, tvNum,
          tvSure);
    }
    // This line is only reached through a break, so id holds the lookup that failed. For example,
    // if input and title exist but tvCancel does not, the message names R.id.Wj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
