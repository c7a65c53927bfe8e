/*
 * Inflates R.layout.H0 and binds six required descendant views of its ConstraintLayout root into
 * final fields. bind is the single place where views are looked up. It either returns a binding
 * with every field non-null or throws, so holders of an instance never need null checks.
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

public final class AdapterChatLeftCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivMessageTips;

  @NonNull
  public final ImageView leftAvatarImg;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final ImageView phoneImageView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public static AdapterChatLeftCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatLeftCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params; the view is attached by hand
    // only when attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(R.layout.H0, parent, false);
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

  private AdapterChatLeftCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivMessageTips,
      @NonNull ImageView leftAvatarImg, @NonNull TextView leftTextView,
      @NonNull ImageView phoneImageView, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivMessageTips = ivMessageTips;
    this.leftAvatarImg = leftAvatarImg;
    this.leftTextView = leftTextView;
    this.phoneImageView = phoneImageView;
    this.timeTextView = timeTextView;
  }

  @NonNull
  public static AdapterChatLeftCallBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: r2, b7, y8, D8, wd, ei. The first null ends the block, so only
    // that ID is reported even if later ones are also absent.
    missingId: {
      // id is set before each lookup so that a break always leaves it pointing at the view that
      // failed.
      id = R.id.r2;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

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

      id = R.id.D8;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.wd;
      ImageView phoneImageView = ViewBindings.findChildViewById(rootView, id);
      if (phoneImageView == null) {
        break missingId;
      }

      id = R.id.ei;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // This line is reached only after all six lookups succeed. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException.
      return new AdapterChatLeftCallBinding((ConstraintLayout) rootView, contentLayout,
          ivMessageTips, leftAvatarImg, leftTextView, phoneImageView, timeTextView);
    }
    // For example, if wd is absent, the lookups for r2 through D8 succeed and id is R.id.wd at the
    // break, so the message names wd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
