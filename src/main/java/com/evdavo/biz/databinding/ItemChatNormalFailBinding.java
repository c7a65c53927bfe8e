/*
 * Binds a chat item layout with a root ConstraintLayout and eleven required children, among them a
 * constraint Group, an ImageView, an image, a loading indicator, four text views, a markdown list
 * and a plain View. inflate builds the tree from R.layout.T and passes it to bind. bind checks the
 * children in a fixed order and returns only when all are found; otherwise it throws, naming the
 * first missing id. The same root object fills rootView and rootLayout.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.MarkDownRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import evdavo.taobaibai.base.widget.RCImageView;

public final class ItemChatNormalFailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout container;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references, so setting it
   * shows or hides them together.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final MarkDownRecyclerView markdownList;

  @NonNull
  public final AppCompatTextView statusText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  /**
   * Public and unchecked; an object built here directly does not get bind's guarantee that each
   * field is a child of the root.
   */
  public ItemChatNormalFailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout container,
      @NonNull Group groupView, @NonNull ImageView icon, @NonNull RCImageView image,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull AppCompatTextView subtitleText,
      @NonNull AppCompatTextView titleText, @NonNull MarkDownRecyclerView markdownList,
      @NonNull AppCompatTextView statusText, @NonNull AppCompatTextView hintText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.container = container;
    this.groupView = groupView;
    this.icon = icon;
    this.image = image;
    this.loadingIndicator = loadingIndicator;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.markdownList = markdownList;
    this.statusText = statusText;
    this.hintText = hintText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatNormalFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatNormalFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item root. A non-null parent still
    // supplies its layout params, and setting attachToParent to true needs a non-null parent.
    View root = inflater.inflate(R.layout.T, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatNormalFailBinding bind(@NonNull View rootView) {
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Holds the id of the last lookup tried, which the throw below reports.
    int id;
    missingId: {
      id = R.id.T;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      // Each check breaks on the first null, so when several ids are missing only the earliest in
      // this order is named.
      if (container == null) break missingId;

      id = R.id.b0;
      Group groupView = ViewBindings.findChildViewById(rootView, id);
      if (groupView == null) break missingId;

      id = R.id.w0;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) break missingId;

      id = R.id.L0;
      RCImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) break missingId;

      id = R.id.k1;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) break missingId;

      id = R.id.D2;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) break missingId;

      id = R.id.E2;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) break missingId;

      id = R.id.H2;
      MarkDownRecyclerView markdownList = ViewBindings.findChildViewById(rootView, id);
      if (markdownList == null) break missingId;

      // m3 is bound here as statusText, while the document-selected binding binds the same id as
      // titleText; field names follow each layout, not the id.
      id = R.id.m3;
      AppCompatTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) break missingId;

      id = R.id.E3;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) break missingId;

      id = R.id.Y3;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) break missingId;

      // rootLayout fills both the rootView and rootLayout fields.
      return new ItemChatNormalFailBinding(rootLayout, rootLayout, container, groupView, icon,
          image, loadingIndicator, subtitleText, titleText, markdownList, statusText, hintText,
          dividerView);
    }
    // Reached only through a break; the message gives the id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
