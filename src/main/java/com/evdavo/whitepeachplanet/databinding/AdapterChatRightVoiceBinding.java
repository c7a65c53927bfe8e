/*
 * Gives typed access to the six views of layout R.layout.P0 under a ConstraintLayout root, the
 * last of them a VoicePlayerView. Control flows from inflate to bind, or straight into bind for an
 * existing tree. bind resolves each id in turn and throws on the first one missing, so a returned
 * binding has every field set. It uses the same R.id.Vg failure icon as the image binding.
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

public final class AdapterChatRightVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageTips;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final ImageView rightAvatarImg;

  @NonNull
  public final ImageView sendFailedImageView;

  @NonNull
  public final TextView timeTextView;

  /**
   * The project's VoicePlayerView, looked up last by R.id.Tr, so it is checked only after all five
   * other views are found.
   */
  @NonNull
  public final VoicePlayerView voicePlayerView;

  private AdapterChatRightVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageTips, @NonNull ImageView loadingImageView,
      @NonNull ImageView rightAvatarImg, @NonNull ImageView sendFailedImageView,
      @NonNull TextView timeTextView, @NonNull VoicePlayerView voicePlayerView) {
    this.rootView = rootView;
    this.ivMessageTips = ivMessageTips;
    this.loadingImageView = loadingImageView;
    this.rightAvatarImg = rightAvatarImg;
    this.sendFailedImageView = sendFailedImageView;
    this.timeTextView = timeTextView;
    this.voicePlayerView = voicePlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatRightVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached, without any container's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatRightVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent supplies matching LayoutParams, while attaching afterward keeps
    // root the inflated view itself. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.P0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatRightVoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that a break leaves the missing view's id for the message.
    // For example, a tree lacking only R.id.Tr passes five checks and then reports Tr.
    missingId: {
      id = R.id.b7;
      ImageView ivMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageTips == null) {
        break missingId;
      }

      id = R.id.Sb;
      ImageView loadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageView == null) {
        break missingId;
      }

      id = R.id.uf;
      ImageView rightAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarImg == null) {
        break missingId;
      }

      id = R.id.Vg;
      ImageView sendFailedImageView = ViewBindings.findChildViewById(rootView, id);
      if (sendFailedImageView == null) {
        break missingId;
      }

      id = R.id.ei;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.Tr;
      VoicePlayerView voicePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (voicePlayerView == null) {
        break missingId;
      }

      // Reached only with all six views present. A root that is not a ConstraintLayout makes the
      // cast throw.
      return new AdapterChatRightVoiceBinding((ConstraintLayout) rootView, ivMessageTips,
          loadingImageView, rightAvatarImg, sendFailedImageView, timeTextView, voicePlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
