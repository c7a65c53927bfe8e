/*
 * View binding for a navigation item whose layout, R.layout.c4, is inflated straight into a given
 * parent, and that parent becomes the binding's root. Seven children are found by id. Six use ids
 * from the Material library's R class, which this file imports as R, and tvDotView uses the app's
 * own R. bind walks them in a fixed order and stops at the first missing view, throwing with that
 * view's resource name. The fields are set once in the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evdavo.whitepeachplanet.view.DotTextView;
import com.google.android.material.R;
import com.google.android.material.internal.BaselineLayout;

public final class ItemNavigationCustomerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View navigationBarItemActiveIndicatorView;

  @NonNull
  public final FrameLayout navigationBarItemIconContainer;

  @NonNull
  public final LottieAnimationView navigationBarItemIconView;

  @NonNull
  public final BaselineLayout navigationBarItemLabelsGroup;

  @NonNull
  public final TextView navigationBarItemLargeLabelView;

  @NonNull
  public final TextView navigationBarItemSmallLabelView;

  @NonNull
  public final DotTextView tvDotView;

  private ItemNavigationCustomerBinding(@NonNull View rootView,
      @NonNull View navigationBarItemActiveIndicatorView,
      @NonNull FrameLayout navigationBarItemIconContainer,
      @NonNull LottieAnimationView navigationBarItemIconView,
      @NonNull BaselineLayout navigationBarItemLabelsGroup,
      @NonNull TextView navigationBarItemLargeLabelView,
      @NonNull TextView navigationBarItemSmallLabelView, @NonNull DotTextView tvDotView) {
    this.rootView = rootView;
    this.navigationBarItemActiveIndicatorView = navigationBarItemActiveIndicatorView;
    this.navigationBarItemIconContainer = navigationBarItemIconContainer;
    this.navigationBarItemIconView = navigationBarItemIconView;
    this.navigationBarItemLabelsGroup = navigationBarItemLabelsGroup;
    this.navigationBarItemLargeLabelView = navigationBarItemLargeLabelView;
    this.navigationBarItemSmallLabelView = navigationBarItemSmallLabelView;
    this.tvDotView = tvDotView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For instances built by inflate, this is the parent that was passed in, not a view created
    // from c4.
    return rootView;
  }

  @NonNull
  public static ItemNavigationCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so a null parent is rejected here with
    // the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, and bind is then given
    // parent, so the lookups search everything under it.
    inflater.inflate(com.evdavo.whitepeachplanet.R.layout.c4, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemNavigationCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A Material library id, because R here is com.google.android.material.R; the layout must
      // use these ids for the lookup to succeed.
      id = R.id.E3;
      View navigationBarItemActiveIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemActiveIndicatorView == null) {
        break missingId;
      }

      id = R.id.F3;
      FrameLayout navigationBarItemIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemIconContainer == null) {
        break missingId;
      }

      id = R.id.G3;
      LottieAnimationView navigationBarItemIconView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemIconView == null) {
        break missingId;
      }

      id = R.id.H3;
      BaselineLayout navigationBarItemLabelsGroup = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemLabelsGroup == null) {
        break missingId;
      }

      id = R.id.I3;
      TextView navigationBarItemLargeLabelView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemLargeLabelView == null) {
        break missingId;
      }

      id = R.id.J3;
      TextView navigationBarItemSmallLabelView = ViewBindings.findChildViewById(rootView, id);
      if (navigationBarItemSmallLabelView == null) {
        break missingId;
      }

      // Fully qualified because the imported R is the Material one; this is the only app-defined
      // id.
      id = com.evdavo.whitepeachplanet.R.id.gl;
      DotTextView tvDotView = ViewBindings.findChildViewById(rootView, id);
      if (tvDotView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ItemNavigationCustomerBinding(rootView, navigationBarItemActiveIndicatorView,
          navigationBarItemIconContainer, navigationBarItemIconView, navigationBarItemLabelsGroup,
          navigationBarItemLargeLabelView, navigationBarItemSmallLabelView, tvDotView);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order. For example, if E3 and F3 resolve but G3 does not, the message names G3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
