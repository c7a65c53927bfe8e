/*
 * Typed holder for the fortune-analysis item layout R.layout.d0, whose root is a
 * SmartDrawerLayout. bind looks up three required children in a fixed order: the image views by
 * R.id.k0 and R.id.v0, then the text view by R.id.g2. It stops at the first child that is absent.
 * The root is cast and kept as both rootView and contentLayout.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.SmartDrawerLayout;

public final class ItemFortuneAnalysisBinding implements ViewBinding {
  @NonNull
  public final SmartDrawerLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final AppCompatImageView secondImage;

  @NonNull
  public final SmartDrawerLayout contentLayout;

  @NonNull
  public final AppCompatTextView analysisText;

  public ItemFortuneAnalysisBinding(@NonNull SmartDrawerLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull AppCompatImageView secondImage,
      @NonNull SmartDrawerLayout contentLayout, @NonNull AppCompatTextView analysisText) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.contentLayout = contentLayout;
    this.analysisText = analysisText;
  }

  @Override
  @NonNull
  public SmartDrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFortuneAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFortuneAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached later through addView, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.d0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFortuneAnalysisBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the message names only the first missing child:
    // with k0 present and v0 absent, the exception reports v0's resource name and g2 is never
    // searched.
    missingId: {
      id = R.id.k0;
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.v0;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a root of the wrong type throws ClassCastException
      // only after both images have been found.
      SmartDrawerLayout contentLayout = (SmartDrawerLayout) rootView;

      id = R.id.g2;
      AppCompatTextView analysisText = ViewBindings.findChildViewById(rootView, id);
      if (analysisText == null) {
        break missingId;
      }

      return new ItemFortuneAnalysisBinding((SmartDrawerLayout) rootView, firstImage, secondImage,
          contentLayout, analysisText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
