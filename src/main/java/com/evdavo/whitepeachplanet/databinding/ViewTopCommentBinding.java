/*
 * View binding (not data binding) for a LinearLayout that holds six ImageViews. inflate inflates
 * layout F6 without attaching it, adds the result to the parent if asked, and passes the root to
 * bind. bind looks up each child by id in a fixed order and builds the binding only if all six are
 * found; otherwise it throws and names the missing id. The root is kept twice, as rootView and as
 * llAll, because the root view is the llAll view itself.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class ViewTopCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAstrolabe;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivTalk;

  @NonNull
  public final ImageView ivVoice;

  @NonNull
  public final ImageView ivVote;

  @NonNull
  public final LinearLayout llAll;

  /**
   * Private, so instances come only from bind, after every child has been found.
   */
  private ViewTopCommentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAstrolabe,
      @NonNull ImageView ivAt, @NonNull ImageView ivImage, @NonNull ImageView ivTalk,
      @NonNull ImageView ivVoice, @NonNull ImageView ivVote, @NonNull LinearLayout llAll) {
    this.rootView = rootView;
    this.ivAstrolabe = ivAstrolabe;
    this.ivAt = ivAt;
    this.ivImage = ivImage;
    this.ivTalk = ivTalk;
    this.ivVoice = ivVoice;
    this.ivVote = ivVote;
    this.llAll = llAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here so that inflate returns the new root rather than the parent, and bind
    // sees the layout's own views.
    View root = inflater.inflate(R.layout.F6, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopCommentBinding bind(@NonNull View rootView) {
    // Holds the id last looked up, so after a break it names the view that was not found.
    int id;
    // Any break leaves this labeled block and skips the return, so control reaches the error path
    // below.
    missingId: {
      id = R.id.L5;
      ImageView ivAstrolabe = ViewBindings.findChildViewById(rootView, id);
      if (ivAstrolabe == null) {
        break missingId;
      }

      id = R.id.O5;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      id = R.id.L6;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.U7;
      ImageView ivTalk = ViewBindings.findChildViewById(rootView, id);
      if (ivTalk == null) {
        break missingId;
      }

      id = R.id.h8;
      ImageView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.j8;
      ImageView ivVote = ViewBindings.findChildViewById(rootView, id);
      if (ivVote == null) {
        break missingId;
      }

      // The root is the llAll view, so it is cast instead of looked up; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout llAll = (LinearLayout) rootView;

      return new ViewTopCommentBinding((LinearLayout) rootView, ivAstrolabe, ivAt, ivImage, ivTalk,
          ivVoice, ivVote, llAll);
    }
    // Example: if the child with id U7 (ivTalk) is absent, id still holds U7 after the break, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
