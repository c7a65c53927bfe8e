/*
 * View binding for R.layout.m2, whose root must be a LinearLayout holding a TextView with id
 * R.id.Kh. Both inflate overloads end in bind, which looks up the TextView and throws at once if
 * it is absent.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only to get layout parameters and adds the view afterwards, and only when
    // attachToParent is true. In that case parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.m2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // The lookup searches below rootView. A missing id throws NullPointerException naming the
    // resource, and a root that is not a LinearLayout fails the cast below.
    TextView text = ViewBindings.findChildViewById(rootView, R.id.Kh);
    if (text == null) {
      throw new NullPointerException("Missing required view with ID: "
      .concat(rootView.getResources().getResourceName(R.id.Kh)));
    }
    return new DialogLoadingBinding((LinearLayout) rootView, text);
  }
}
