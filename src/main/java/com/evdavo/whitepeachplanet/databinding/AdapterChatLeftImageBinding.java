/*
 * Inflates R.layout.I0 and binds four required views under its ConstraintLayout root. inflate
 * hands off to bind, which looks up each view and either builds the binding or throws naming the
 * first missing one.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class AdapterChatLeftImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftAvatarImg;

  @NonNull
  public final ImageView leftMessageImg;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final AppCompatTextView userNickName;

  @NonNull
  public static AdapterChatLeftImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatLeftImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so parent only supplies layout params; it is attached
    // afterwards only if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.I0, parent, false);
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

  private AdapterChatLeftImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftAvatarImg, @NonNull ImageView leftMessageImg,
      @NonNull TextView timeTextView, @NonNull AppCompatTextView userNickName) {
    this.rootView = rootView;
    this.leftAvatarImg = leftAvatarImg;
    this.leftMessageImg = leftMessageImg;
    this.timeTextView = timeTextView;
    this.userNickName = userNickName;
  }

  @NonNull
  public static AdapterChatLeftImageBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break exits this block with id still set to the view that was not
    // found.
    missingId: {
      // The ids y8 and ei are also looked up by the other chat row bindings here, so these layouts
      // share those view ids.
      id = R.id.y8;
      ImageView leftAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarImg == null) {
        break missingId;
      }

      id = R.id.C8;
      ImageView leftMessageImg = ViewBindings.findChildViewById(rootView, id);
      if (leftMessageImg == null) {
        break missingId;
      }

      id = R.id.ei;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // yq is checked last, so if it and an earlier view are both missing, only the earlier view
      // is reported.
      id = R.id.yq;
      AppCompatTextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      // All four views are non-null at this point. Casting the root throws ClassCastException if
      // it is not a ConstraintLayout.
      return new AdapterChatLeftImageBinding((ConstraintLayout) rootView, leftAvatarImg,
          leftMessageImg, timeTextView, userNickName);
    }
    // The message uses the resource name rather than the number; for example, a missing C8 is
    // reported by the name behind R.id.C8.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
