/*
 * Binds an item layout whose only required child is a TextView, with the root ConstraintLayout
 * stored in both rootView and rootLayout. inflate builds the tree from R.layout.S and hands it to
 * bind, which either returns a complete binding or throws.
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

public final class ItemChatInspirationReplyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView replyText;

  public ItemChatInspirationReplyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView replyText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.replyText = replyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatInspirationReplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatInspirationReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the item root itself; setting attachToParent to true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.S, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatInspirationReplyBinding bind(@NonNull View rootView) {
    // Throws ClassCastException before any lookup if the view is not a ConstraintLayout.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id = R.id.f3;
    TextView replyText = ViewBindings.findChildViewById(rootView, id);
    // With a single child no labeled block is needed: a miss throws at once, naming the id by its
    // resource name.
    if (replyText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ItemChatInspirationReplyBinding(rootLayout, rootLayout, replyText);
  }
}
