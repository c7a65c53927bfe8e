/*
 * Wraps long_text_item_image_layout, whose root is a lone ImageView, so the binding stores only
 * that root. Both inflate overloads end in bind, which rejects null and casts the view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.whitepeachplanet.R;

public final class LongTextItemImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private LongTextItemImageLayoutBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LongTextItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LongTextItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment happens below, and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.long_text_item_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LongTextItemImageLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an ImageView.
    return new LongTextItemImageLayoutBinding((ImageView) rootView);
  }
}
