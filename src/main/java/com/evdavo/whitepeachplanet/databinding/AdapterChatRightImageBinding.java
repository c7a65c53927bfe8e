/*
 * Gives typed access to the five views of layout R.layout.N0 under a ConstraintLayout root, either
 * from a new inflation or, through bind, from an existing tree. bind resolves the ids in field
 * order and returns only once every view is found; otherwise it throws, naming the first missing
 * id. Unlike the text and call bindings, the failure icon here is looked up by R.id.Vg rather than
 * R.id.x3.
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

public final class AdapterChatRightImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final ImageView rightAvatarImg;

  @NonNull
  public final ImageView rightMessageImg;

  @NonNull
  public final ImageView sendFailedImageView;

  @NonNull
  public final TextView timeTextView;

  private AdapterChatRightImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView loadingImageView, @NonNull ImageView rightAvatarImg,
      @NonNull ImageView rightMessageImg, @NonNull ImageView sendFailedImageView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.loadingImageView = loadingImageView;
    this.rightAvatarImg = rightAvatarImg;
    this.rightMessageImg = rightMessageImg;
    this.sendFailedImageView = sendFailedImageView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatRightImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root that takes no LayoutParams from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatRightImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its LayoutParams but attached separately, so it is
    // always the value passed to bind. A null parent together with attachToParent true is not
    // allowed.
    View root = inflater.inflate(R.layout.N0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatRightImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the return and goes straight to the exception. id
    // still holds the lookup that failed, for example R.id.Bf if the avatar was found but the
    // message image was not.
    missingId: {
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

      id = R.id.Bf;
      ImageView rightMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (rightMessageImg == null) {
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

      // Reached only with all five views present. The cast requires the root itself to be a
      // ConstraintLayout.
      return new AdapterChatRightImageBinding((ConstraintLayout) rootView, loadingImageView,
          rightAvatarImg, rightMessageImg, sendFailedImageView, timeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
