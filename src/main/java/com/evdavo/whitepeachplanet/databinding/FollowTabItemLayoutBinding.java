/*
 * Wraps the layout R.layout.O2, whose root is itself a TextView, so the binding holds no child
 * fields and getRoot returns that TextView. bind checks the view for null and casts it, which
 * throws ClassCastException if the root is not a TextView.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.whitepeachplanet.R;

public final class FollowTabItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FollowTabItemLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowTabItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.O2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowTabItemLayoutBinding bind(@NonNull View rootView) {
    // Throws a NullPointerException named rootView, because otherwise the cast would let null into
    // a field marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FollowTabItemLayoutBinding((TextView) rootView);
  }
}
