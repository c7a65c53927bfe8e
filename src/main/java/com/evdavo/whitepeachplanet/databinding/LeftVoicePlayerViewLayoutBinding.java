/*
 * Binds a voice player layout that inflation attaches to a caller-supplied parent, with that
 * parent becoming the binding's root. bind requires a LottieAnimationView and a TextView somewhere
 * under the root. It throws a NullPointerException naming the first one that is missing.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evdavo.whitepeachplanet.R;

public final class LeftVoicePlayerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Found by id Sr under the root.
   */
  @NonNull
  public final LottieAnimationView voiceImage;

  @NonNull
  public final TextView voiceTimeTextView;

  private LeftVoicePlayerViewLayoutBinding(@NonNull View rootView,
      @NonNull LottieAnimationView voiceImage, @NonNull TextView voiceTimeTextView) {
    this.rootView = rootView;
    this.voiceImage = voiceImage;
    this.voiceTimeTextView = voiceTimeTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftVoicePlayerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the content is attached to it and bound through it. Null is
    // rejected up front with a named exception.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches to parent. Its return value is ignored and parent is
    // bound instead, so both lookups search parent's subtree.
    inflater.inflate(R.layout.G4, parent);
    return bind(parent);
  }

  @NonNull
  public static LeftVoicePlayerViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block. id always holds the current lookup's id, so after a break it names the
    // missing view.
    missingId: {
      id = R.id.Sr;
      LottieAnimationView voiceImage = ViewBindings.findChildViewById(rootView, id);
      if (voiceImage == null) {
        break missingId;
      }

      id = R.id.Ur;
      TextView voiceTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (voiceTimeTextView == null) {
        break missingId;
      }

      return new LeftVoicePlayerViewLayoutBinding(rootView, voiceImage, voiceTimeTextView);
    }
    // Converts the missing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
