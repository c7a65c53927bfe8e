/*
 * Holds typed references to the views of layout R.layout.J3, whose root is a
 * ShapeConstraintLayout. Either inflate overload inflates that layout without attaching it, adds
 * it to the parent only when asked, and then hands the root to bind. bind looks up each required
 * child by id in a fixed order and throws on the first one that is absent. The private constructor
 * is reached only from bind, so every field of an existing instance refers to a view that was
 * found.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeView;

public final class ItemAdvisoryRecommendGoodsBinding implements ViewBinding {
  @NonNull
  private final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeConstraintLayout consContent;

  /**
   * Refers to the root view itself rather than a child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ShapeConstraintLayout flRoot;

  @NonNull
  public final ShapeView maskView;

  @NonNull
  public final TextView tvDeliverType;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTypeName;

  private ItemAdvisoryRecommendGoodsBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeConstraintLayout consContent, @NonNull ShapeConstraintLayout flRoot,
      @NonNull ShapeView maskView, @NonNull TextView tvDeliverType,
      @NonNull TextView tvDescription, @NonNull TextView tvGoodsName, @NonNull TextView tvPrice,
      @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.consContent = consContent;
    this.flRoot = flRoot;
    this.maskView = maskView;
    this.tvDeliverType = tvDeliverType;
    this.tvDescription = tvDescription;
    this.tvGoodsName = tvGoodsName;
    this.tvPrice = tvPrice;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdvisoryRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdvisoryRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout params while the
    // returned view stays the layout root, which bind then casts.
    View root = inflater.inflate(R.layout.J3, parent, false);
    // When this is true, parent must not be null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdvisoryRecommendGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the single error path below. id
    // always holds the id searched last, so the message names the view that was missing.
    missingId: {
      id = R.id.g2;
      ShapeConstraintLayout consContent = ViewBindings.findChildViewById(rootView, id);
      if (consContent == null) {
        break missingId;
      }

      // No lookup is made for this view because it is the root; a root that is not a
      // ShapeConstraintLayout fails here with ClassCastException instead of reaching the
      // missing-id message.
      ShapeConstraintLayout flRoot = (ShapeConstraintLayout) rootView;

      id = R.id.hc;
      ShapeView maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.Vk;
      TextView tvDeliverType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliverType == null) {
        break missingId;
      }

      id = R.id.al;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.Jl;
      TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.ao;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.Tp;
      TextView tvTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeName == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as flRoot.
      return new ItemAdvisoryRecommendGoodsBinding((ShapeConstraintLayout) rootView, consContent,
          flRoot, maskView, tvDeliverType, tvDescription, tvGoodsName, tvPrice, tvTypeName);
    }
    // getResourceName turns the numeric id into its full package, type and entry name. For
    // example, a layout lacking the price view produces a message naming the resource for R.id.ao.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
