/*
 * Wraps the layout R.layout.J1 in a ViewBinding whose only content is its LinearLayout root.
 * inflate builds the tree and bind casts that root, so the binding exposes nothing but getRoot.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.whitepeachplanet.R;

public final class ArticleDeleteStateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ArticleDeleteStateLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleDeleteStateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleDeleteStateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent still supplies layout params, then adds the
    // view separately; a null parent with attachToParent true would throw at addView.
    View root = inflater.inflate(R.layout.J1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleDeleteStateLayoutBinding bind(@NonNull View rootView) {
    // Reports a null root explicitly instead of letting the cast pass it through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ArticleDeleteStateLayoutBinding((LinearLayout) rootView);
  }
}
