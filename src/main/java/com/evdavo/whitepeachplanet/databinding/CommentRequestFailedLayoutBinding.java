/*
 * View-binding holder for layout S1: a LinearLayout root with one required TextView,
 * commentReloadTv. inflate builds S1 unattached, adds it to parent only when asked, and passes the
 * new root to bind. bind throws a NullPointerException naming the id if the child is absent.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class CommentRequestFailedLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView commentReloadTv;

  private CommentRequestFailedLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView commentReloadTv) {
    this.rootView = rootView;
    this.commentReloadTv = commentReloadTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentRequestFailedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentRequestFailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards means root is the inflated view, not parent. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.S1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentRequestFailedLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to S1, and the code after the block turns it into its resource
    // name for the exception message.
    missingId: {
      id = R.id.S1;
      TextView commentReloadTv = ViewBindings.findChildViewById(rootView, id);
      if (commentReloadTv == null) {
        break missingId;
      }

      // This line is reached only when the child exists, and the cast requires the root to be a
      // LinearLayout.
      return new CommentRequestFailedLayoutBinding((LinearLayout) rootView, commentReloadTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
