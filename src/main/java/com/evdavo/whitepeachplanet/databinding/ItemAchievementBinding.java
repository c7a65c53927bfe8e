/*
 * Wraps a LinearLayout-rooted layout that has an image view and a text view. Both inflate
 * overloads end in bind, which fetches the two children by id and throws, naming the first missing
 * one. So any returned instance has both fields non-null.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class ItemAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIconMedal;

  @NonNull
  public final TextView tvIconName;

  private ItemAchievementBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIconMedal,
      @NonNull TextView tvIconName) {
    this.rootView = rootView;
    this.ivIconMedal = ivIconMedal;
    this.tvIconName = tvIconName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attaching by hand gives the root that parent's layout params;
    // attachToParent set to true requires a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.I3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; if ivIconMedal exists but tvIconName does not, the message names
    // R.id.Wl.
    int id;
    missingId: {
      id = R.id.J6;
      ImageView ivIconMedal = ViewBindings.findChildViewById(rootView, id);
      if (ivIconMedal == null) {
        break missingId;
      }

      id = R.id.Wl;
      TextView tvIconName = ViewBindings.findChildViewById(rootView, id);
      if (tvIconName == null) {
        break missingId;
      }

      // The root is cast only after both children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ItemAchievementBinding((LinearLayout) rootView, ivIconMedal, tvIconName);
    }
    // Reached only through a break; converts the numeric id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
