/*
 * Binds the views of layout R.layout.p4, whose root is a ConstraintLayout, to typed final fields
 * so callers need no per-view lookups. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up each required child by id and either builds the binding or throws, naming
 * the first id it could not find. The instance only holds references to the views.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.compose.UserTagView;

public final class LayoutArticleDetailHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout headRoot;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final UserTagView llTag;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private LayoutArticleDetailHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headRoot, @NonNull ImageView ivHead, @NonNull UserTagView llTag,
      @NonNull TextView tvFollow, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.headRoot = headRoot;
    this.ivHead = ivHead;
    this.llTag = llTag;
    this.tvFollow = tvFollow;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutArticleDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutArticleDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed here only so it can supply layout params, with attaching left off. The
    // view is added by hand below when asked, and then bound.
    View root = inflater.inflate(R.layout.p4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutArticleDetailHeadBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any id is checked. The same object later fills both rootView and
    // headRoot.
    ConstraintLayout headRoot = (ConstraintLayout) rootView;
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. For
    // example, if ivHead is found but llTag is not, id is R.id.ub when the exception is built.
    missingId: {
      id = R.id.D6;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ub;
      UserTagView llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.Bl;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.ln;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.zp;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutArticleDetailHeadBinding((ConstraintLayout) rootView, headRoot, ivHead,
          llTag, tvFollow, tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
