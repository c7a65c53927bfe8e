/*
 * View binding for a layout whose FrameLayout root holds one required ImageView. inflate builds
 * the view tree detached, adds it to parent only when asked, and then calls bind. bind looks the
 * child up by id and throws a NullPointerException naming the resource if the child is absent.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class VoiceTimeShortLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView toastImageView;

  @NonNull
  public static VoiceTimeShortLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoiceTimeShortLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own top view rather than parent. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.I6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  private VoiceTimeShortLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView toastImageView) {
    this.rootView = rootView;
    this.toastImageView = toastImageView;
  }

  @NonNull
  public static VoiceTimeShortLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pi;
      ImageView toastImageView = ViewBindings.findChildViewById(rootView, id);
      if (toastImageView == null) {
        break missingId;
      }

      // The cast assumes rootView is the layout's FrameLayout root, and any other view type throws
      // ClassCastException.
      return new VoiceTimeShortLayoutBinding((FrameLayout) rootView, toastImageView);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the readable name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
