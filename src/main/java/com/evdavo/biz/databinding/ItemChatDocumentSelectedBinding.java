/*
 * Wraps one inflated chat item layout in an object holding typed, non-null references to its root
 * ConstraintLayout and nine child views. The inflate overloads build the view tree from R.layout.R
 * and pass it to bind. bind looks up each child by id in a fixed order and either returns a fully
 * populated binding or throws, so callers never receive a partly bound object. The root is stored
 * in both rootView and rootLayout, so when the object is built by bind the two always name the
 * same view.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.DocumentRecyclerView;
import com.evdavo.whitepeachplanet.ui.widget.MarkDownRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import evdavo.taobaibai.base.widget.RCImageView;

public final class ItemChatDocumentSelectedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final DocumentRecyclerView documentList;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final MarkDownRecyclerView markdownList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final AppCompatTextView hintText;

  public ItemChatDocumentSelectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull DocumentRecyclerView documentList,
      @NonNull ConstraintLayout container, @NonNull RCImageView image,
      @NonNull ConstraintLayout contentLayout, @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull MarkDownRecyclerView markdownList, @NonNull AppCompatTextView titleText,
      @NonNull TextView statusText, @NonNull AppCompatTextView hintText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.documentList = documentList;
    this.container = container;
    this.image = image;
    this.contentLayout = contentLayout;
    this.loadingIndicator = loadingIndicator;
    this.markdownList = markdownList;
    this.titleText = titleText;
    this.statusText = statusText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatDocumentSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDocumentSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand below, so the inflater returns the item's own root rather
    // than the parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.R, parent, false);
    // Setting attachToParent to true needs a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDocumentSelectedBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // id always holds the id of the lookup just tried, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.K;
      // The lookup's generic type comes from the assignment, so a view with this id but of another
      // class throws ClassCastException here instead of breaking out.
      DocumentRecyclerView documentList = ViewBindings.findChildViewById(rootView, id);
      if (documentList == null) {
        break missingId;
      }

      id = R.id.T;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.L0;
      RCImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.f1;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.k1;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.H2;
      MarkDownRecyclerView markdownList = ViewBindings.findChildViewById(rootView, id);
      if (markdownList == null) {
        break missingId;
      }

      id = R.id.m3;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.E3;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both rootView and rootLayout.
      return new ItemChatDocumentSelectedBinding(rootLayout, rootLayout, documentList,
          container, image, contentLayout, loadingIndicator, markdownList, titleText,
          statusText, hintText);
    }
    // Reached only through a break; getResourceName gives the id in package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
