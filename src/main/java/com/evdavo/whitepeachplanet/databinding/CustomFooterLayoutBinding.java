/*
 * View-binding holder for layout U1 that exposes one ImageView, loadingImageView. inflate adds U1
 * into a required parent and binds that parent, so getRoot returns the parent. bind throws a
 * NullPointerException naming the id when the image view cannot be found.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class CustomFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView loadingImageView;

  private CustomFooterLayoutBinding(@NonNull View rootView, @NonNull ImageView loadingImageView) {
    this.rootView = rootView;
    this.loadingImageView = loadingImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the inflate call below must attach into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.U1, parent);
    // Binding the parent, rather than an inflated root, lets the lookup find the child that was
    // just added to it.
    return bind(parent);
  }

  @NonNull
  public static CustomFooterLayoutBinding bind(@NonNull View rootView) {
    // With only one required view, the miss is reported inline instead of through a labeled block.
    int id = R.id.Sb;
    ImageView loadingImageView = ViewBindings.findChildViewById(rootView, id);
    if (loadingImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new CustomFooterLayoutBinding(rootView, loadingImageView);
  }
}
