/*
 * Holds direct references to the views of a title bar whose root is a PlantToolBarLayout, so
 * callers can reach its seven child views without repeated lookups. Both inflate overloads build
 * the view tree from R.layout.E4 and pass its root to bind. bind looks up each child by id in a
 * fixed order and builds the holder only when all seven are found. If any child is absent, it
 * throws a NullPointerException that names the first missing id.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

public final class LayoutTitle2Binding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the given view to PlantToolBarLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final PlantToolBarLayout rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout rightBtn2;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  private LayoutTitle2Binding(@NonNull PlantToolBarLayout rootView, @NonNull ImageView imgLeft,
      @NonNull LinearLayout llBack, @NonNull LinearLayout rightBtn2,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvLeft, @NonNull TextView tvRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.llBack = llBack;
    this.rightBtn2 = rightBtn2;
    this.rlTitle = rlTitle;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public PlantToolBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not resolved against a container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so bind receives the
    // inflated root itself rather than the parent. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.E4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitle2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block. Each step stores its id in id before searching, so a break leaves id holding
    // the first view not found and skips the remaining lookups.
    missingId: {
      id = R.id.S4;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.m9;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.wf;
      LinearLayout rightBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn2 == null) {
        break missingId;
      }

      id = R.id.Vf;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.pm;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.Bo;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.Gp;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new LayoutTitle2Binding((PlantToolBarLayout) rootView, imgLeft, llBack, rightBtn2,
          rlTitle, tvLeft, tvRight, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
