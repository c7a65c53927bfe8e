/*
 * Binds the request-failure layout R.layout.K1 by casting its LinearLayout root and looking up one
 * child TextView. inflate creates and optionally attaches the tree, then hands it to bind. bind
 * either returns a complete binding or throws naming the id it could not find.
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

public final class ArticleRequestFailLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout longContentFailedLayout;

  @NonNull
  public final TextView refreshTextView;

  private ArticleRequestFailLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout longContentFailedLayout, @NonNull TextView refreshTextView) {
    this.rootView = rootView;
    this.longContentFailedLayout = longContentFailedLayout;
    this.refreshTextView = refreshTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleRequestFailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleRequestFailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.K1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleRequestFailLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup break out to one shared error path, with id still
    // holding the id that was searched.
    missingId: {
      // The root itself is exposed as longContentFailedLayout, so the same view appears in both
      // this field and getRoot.
      LinearLayout longContentFailedLayout = (LinearLayout) rootView;

      id = R.id.hf;
      TextView refreshTextView = ViewBindings.findChildViewById(rootView, id);
      if (refreshTextView == null) {
        break missingId;
      }

      return new ArticleRequestFailLayoutBinding((LinearLayout) rootView, longContentFailedLayout,
          refreshTextView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
