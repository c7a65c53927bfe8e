package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.RounderImageView;

/**
 * View binding for layout R.layout.L3 with a ConstraintLayout root, one RounderImageView and one
 * TextView. The inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, and then call bind. bind finds both children by id and either builds the holder or
 * throws, naming the id that was missing.
 */
public final class ItemBannerCommunityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RounderImageView imageView;

  @NonNull
  public final TextView tvCornerMark;

  private ItemBannerCommunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RounderImageView imageView, @NonNull TextView tvCornerMark) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvCornerMark = tvCornerMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it keeps the parent's layout params while
    // returning the layout root itself.
    View root = inflater.inflate(R.layout.L3, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerCommunityBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the shared error path, where id still holds the id that failed.
    missingId: {
      id = R.id.K4;
      RounderImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.Lk;
      TextView tvCornerMark = ViewBindings.findChildViewById(rootView, id);
      if (tvCornerMark == null) {
        break missingId;
      }

      // The cast assumes that the layout root is a ConstraintLayout; any other root throws
      // ClassCastException.
      return new ItemBannerCommunityBinding((ConstraintLayout) rootView, imageView, tvCornerMark);
    }
    // The numeric id becomes its resource name, so the exception names the view, for example
    // R.id.Lk when the corner-mark text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
