/*
 * View-binding holder for layout R1, whose LinearLayout root is also its only exposed view,
 * llCloseComment. inflate creates R1 unattached, adds it to parent only when asked, and bind wraps
 * the root without looking up any child.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.whitepeachplanet.R;

public final class CommentCloseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCloseComment;

  private CommentCloseLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCloseComment) {
    this.rootView = rootView;
    this.llCloseComment = llCloseComment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentCloseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentCloseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.R1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentCloseLayoutBinding bind(@NonNull View rootView) {
    // bind does no id lookup that could fail, so a null root is the only error it reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llCloseComment and rootView refer to the same object. A view that is not a LinearLayout
    // fails this cast with ClassCastException.
    LinearLayout llCloseComment = (LinearLayout) rootView;    
    return new CommentCloseLayoutBinding((LinearLayout) rootView, llCloseComment);
  }
}
