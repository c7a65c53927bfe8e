/*
 * Binds item layout R.layout.d5, a ConstraintLayout that holds a price TextView, an ImageView and
 * a name TextView. inflate delegates to bind, which requires all three children and throws
 * NullPointerException with the resource name of the first missing one.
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

public final class OrderSettingThirdTypeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final ImageView typeImageView;

  @NonNull
  public final TextView typeNameTv;

  private OrderSettingThirdTypeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView priceTv, @NonNull ImageView typeImageView, @NonNull TextView typeNameTv) {
    this.rootView = rootView;
    this.priceTv = priceTv;
    this.typeImageView = typeImageView;
    this.typeNameTv = typeNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSettingThirdTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSettingThirdTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects, with parent
    // used only for layout parameters.
    View root = inflater.inflate(R.layout.d5, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSettingThirdTypeItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run R.id.Jd, then R.id.sq, then R.id.tq; this order decides which id is reported
      // when several are absent.
      id = R.id.Jd;
      TextView priceTv = ViewBindings.findChildViewById(rootView, id);
      if (priceTv == null) {
        break missingId;
      }

      id = R.id.sq;
      ImageView typeImageView = ViewBindings.findChildViewById(rootView, id);
      if (typeImageView == null) {
        break missingId;
      }

      id = R.id.tq;
      TextView typeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (typeNameTv == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new OrderSettingThirdTypeItemLayoutBinding((ConstraintLayout) rootView, priceTv,
          typeImageView, typeNameTv);
    }
    // id still holds the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
