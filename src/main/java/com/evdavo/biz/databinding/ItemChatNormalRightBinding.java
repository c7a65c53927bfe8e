/*
 * Binds a chat item layout with a root ConstraintLayout, an inner container, an image and one
 * TextView. inflate builds the tree from R.layout.V, and bind looks up the three children in
 * order. bind returns a binding only when all exist; otherwise it throws with the missing id's
 * resource name. rootView and rootLayout hold the same root.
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

import evdavo.taobaibai.base.widget.RCImageView;

public final class ItemChatNormalRightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RCImageView image;

  /**
   * Looked up by H2, which the other bindings here read as a MarkDownRecyclerView. In this layout
   * it must be a TextView, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView messageText;

  public ItemChatNormalRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout container,
      @NonNull RCImageView image, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.container = container;
    this.image = image;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatNormalRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatNormalRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root; setting attachToParent to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.V, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatNormalRightBinding bind(@NonNull View rootView) {
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    int id;
    // Any failed lookup breaks here with id set to that lookup, so only the first missing view is
    // named.
    missingId: {
      id = R.id.T;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.L0;
      RCImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.H2;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ItemChatNormalRightBinding(rootLayout, rootLayout, container, image,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
