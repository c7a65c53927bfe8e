/*
 * Inflates R.layout.K0 and binds five required descendants of its ConstraintLayout root, including
 * a VoicePlayerView and a plain View for the unread marker. inflate passes the new view to bind,
 * which resolves each id in turn and returns a fully populated binding or throws for the first id
 * not found.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.VoicePlayerView;

public final class AdapterChatLeftVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageTips;

  @NonNull
  public final ImageView leftAvatarImg;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final View unreadTagView;

  @NonNull
  public final VoicePlayerView voicePlayerView;

  @NonNull
  public static AdapterChatLeftVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatLeftVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, taking layout params from parent, and added to it only when
    // attachToParent is true; parent must then be non-null.
    View root = inflater.inflate(R.layout.K0, parent, false);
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

  private AdapterChatLeftVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageTips, @NonNull ImageView leftAvatarImg,
      @NonNull TextView timeTextView, @NonNull View unreadTagView,
      @NonNull VoicePlayerView voicePlayerView) {
    this.rootView = rootView;
    this.ivMessageTips = ivMessageTips;
    this.leftAvatarImg = leftAvatarImg;
    this.timeTextView = timeTextView;
    this.unreadTagView = unreadTagView;
    this.voicePlayerView = voicePlayerView;
  }

  @NonNull
  public static AdapterChatLeftVoiceBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor, and id still holds the last id tried,
    // which is the missing one.
    missingId: {
      id = R.id.b7;
      ImageView ivMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageTips == null) {
        break missingId;
      }

      id = R.id.y8;
      ImageView leftAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarImg == null) {
        break missingId;
      }

      id = R.id.ei;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // This lookup is typed as a plain View, so any view class under vq is accepted and no cast
      // can fail here.
      id = R.id.vq;
      View unreadTagView = ViewBindings.findChildViewById(rootView, id);
      if (unreadTagView == null) {
        break missingId;
      }

      // Tr must resolve to a VoicePlayerView; a view of another class fails with
      // ClassCastException instead of the missing-view exception.
      id = R.id.Tr;
      VoicePlayerView voicePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (voicePlayerView == null) {
        break missingId;
      }

      // All five views are non-null here. The root cast throws ClassCastException if the inflated
      // root is not a ConstraintLayout.
      return new AdapterChatLeftVoiceBinding((ConstraintLayout) rootView, ivMessageTips,
          leftAvatarImg, timeTextView, unreadTagView, voicePlayerView);
    }
    // For example, with vq missing, b7, y8 and ei succeed and id is R.id.vq at the break, so the
    // message names vq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
