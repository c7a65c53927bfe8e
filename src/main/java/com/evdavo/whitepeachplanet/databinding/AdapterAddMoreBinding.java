/*
 * Wraps one add-more item layout, a ConstraintLayout root with a text, an image, a frame and a
 * plain view, in typed fields. inflate always builds the view detached and then calls bind, which
 * looks up each child by id in order and fails on the first one missing. The instance only holds
 * references and has no update logic.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class AdapterAddMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomTv;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final View viewEnable;

  /**
   * The constructor is private, so instances come only from bind, after all four children have
   * been found.
   */
  private AdapterAddMoreBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomTv,
      @NonNull ImageView topImage, @NonNull FrameLayout topLayout, @NonNull View viewEnable) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.topImage = topImage;
    this.topLayout = topLayout;
    this.viewEnable = viewEnable;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps one path through bind; when
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.adapter_add_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out of the labeled block leaves it set to the
    // first child that was not found.
    missingId: {
      id = R.id.bottom_tv;
      TextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.view_enable;
      View viewEnable = ViewBindings.findChildViewById(rootView, id);
      if (viewEnable == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with a
      // ClassCastException rather than the missing-id error.
      return new AdapterAddMoreBinding((ConstraintLayout) rootView, bottomTv, topImage, topLayout,
          viewEnable);
    }
    // The id is turned into its resource name so the exception says which view is missing, for
    // example one named top_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
