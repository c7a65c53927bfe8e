/*
 * Gives typed access to the eight views of layout R.layout.M0 under a ConstraintLayout root. Data
 * flows the same way as in the other bindings here: inflate builds the tree and calls bind, and
 * bind looks up each view or throws. Several ids match those used by the other right-side chat
 * bindings, such as R.id.Sb for loadingImageView, R.id.uf for rightAvatarImg and R.id.ei for
 * timeTextView. Code that handles those views can therefore treat these layouts alike.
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

public final class AdapterChatRightCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root, found by R.id.r2. It has the same type as rootView,
   * so passing one where the other is meant would still compile.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView failedImageView;

  @NonNull
  public final ImageView ivMessageTips;

  @NonNull
  public final ImageView loadingImageView;

  @NonNull
  public final ImageView phoneImageView;

  @NonNull
  public final ImageView rightAvatarImg;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView timeTextView;

  private AdapterChatRightCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView failedImageView,
      @NonNull ImageView ivMessageTips, @NonNull ImageView loadingImageView,
      @NonNull ImageView phoneImageView, @NonNull ImageView rightAvatarImg,
      @NonNull TextView rightTextView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.failedImageView = failedImageView;
    this.ivMessageTips = ivMessageTips;
    this.loadingImageView = loadingImageView;
    this.phoneImageView = phoneImageView;
    this.rightAvatarImg = rightAvatarImg;
    this.rightTextView = rightTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatRightCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatRightCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but attaching by hand makes root the inflated view itself, because
    // inflating with attach true would return parent. If attachToParent is true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.M0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatRightCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment comes before its lookup, so after a break, id holds the first id that
    // could not be found. For example, with R.id.r2 and R.id.x3 present but R.id.b7 absent, the
    // exception names b7.
    missingId: {
      id = R.id.r2;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.x3;
      ImageView failedImageView = ViewBindings.findChildViewById(rootView, id);
      if (failedImageView == null) {
        break missingId;
      }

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

      id = R.id.wd;
      ImageView phoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageView == null) {
        break missingId;
      }

      id = R.id.uf;
      ImageView rightAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarImg == null) {
        break missingId;
      }

      id = R.id.Cf;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.ei;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Runs only after all eight views are found. rootView must be a ConstraintLayout, or the
      // cast throws.
      return new AdapterChatRightCallBinding((ConstraintLayout) rootView, contentLayout,
          failedImageView, ivMessageTips, loadingImageView, phoneImageView, rightAvatarImg,
          rightTextView, timeTextView);
    }
    // Builds the message from the resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
