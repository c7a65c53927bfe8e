/*
 * Wraps item layout R.layout.c5: a ConstraintLayout root with a RecyclerView and a TextView
 * beneath it. inflate always ends in bind, which checks R.id.Og and then R.id.tq and throws
 * NullPointerException naming the first one absent.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class OrderSettingSecondTypeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView secondRv;

  @NonNull
  public final TextView typeNameTv;

  private OrderSettingSecondTypeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView secondRv, @NonNull TextView typeNameTv) {
    this.rootView = rootView;
    this.secondRv = secondRv;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSettingSecondTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSettingSecondTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and passed to bind;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.c5, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSettingSecondTypeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.Og;
      RecyclerView secondRv = ViewBindings.findChildViewById(rootView, id);
      if (secondRv == null) {
        break missingId;
      }

      // R.id.tq is the same id that OrderSettingThirdTypeItemLayoutBinding uses for its
      // typeNameTv.
      id = R.id.tq;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check.
      return new OrderSettingSecondTypeItemLayoutBinding((ConstraintLayout) rootView, secondRv,
          typeNameTv);
    }
    // Runs only after a failed lookup. For example, if secondRv was found but typeNameTv was not,
    // id is R.id.tq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
