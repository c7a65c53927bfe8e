/*
 * Binds a chat item layout and holds thirteen view references, among them a constraint Group, a
 * loading indicator, a markdown list, several text views and a PreQuestionView. Unlike in the
 * sibling bindings, rootLayout here is a child found by id, while the root ConstraintLayout fills
 * both rootView and root. inflate builds the tree from R.layout.W, and bind checks eleven children
 * in order. bind returns only when all are found; otherwise it throws with the first missing id's
 * resource name.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.MarkDownRecyclerView;
import com.evdavo.whitepeachplanet.ui.widget.PreQuestionView;
import com.wang.avi.AVLoadingIndicatorView;

import evdavo.taobaibai.base.widget.RCImageView;

public final class ItemChatOpeningRemarksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A descendant of the root, not the root itself. Code that treats rootLayout as getRoot(), as
   * the other item bindings allow, would act on the wrong view here.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same object as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Group group;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MarkDownRecyclerView markdownList;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final PreQuestionView preQuestionView;

  public ItemChatOpeningRemarksBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull Group group, @NonNull RCImageView image,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull TextView titleText,
      @NonNull MarkDownRecyclerView markdownList, @NonNull AppCompatTextView subtitleText,
      @NonNull TextView bodyText, @NonNull AppCompatTextView hintText,
      @NonNull PreQuestionView preQuestionView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.root = root;
    this.container = container;
    this.group = group;
    this.image = image;
    this.loadingIndicator = loadingIndicator;
    this.titleText = titleText;
    this.markdownList = markdownList;
    this.subtitleText = subtitleText;
    this.bodyText = bodyText;
    this.hintText = hintText;
    this.preQuestionView = preQuestionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatOpeningRemarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatOpeningRemarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the item root even when a parent is given; adding it is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.W, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatOpeningRemarksBinding bind(@NonNull View rootView) {
    // Set before each lookup so the throw below can name the lookup that failed.
    int id;
    missingId: {
      // Checked before the root is cast, so when this child is missing the error is the missing-id
      // exception rather than a ClassCastException from the cast below.
      id = R.id.A;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.T;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.c0;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.L0;
      RCImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.k1;
      AVLoadingIndicatorView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // u2 supplies titleText here and m3 supplies subtitleText, whereas the other item bindings
      // use m3 for a title or status text; field roles follow this layout only.
      id = R.id.u2;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.H2;
      MarkDownRecyclerView markdownList = ViewBindings.findChildViewById(rootView, id);
      if (markdownList == null) {
        break missingId;
      }

      id = R.id.m3;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.E3;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when every earlier child is present.
      id = R.id.n4;
      PreQuestionView preQuestionView = ViewBindings.findChildViewById(rootView, id);
      if (preQuestionView == null) {
        break missingId;
      }

      // root fills both rootView and root, and the child found first goes to rootLayout.
      return new ItemChatOpeningRemarksBinding(root, rootLayout, root, container, group, image,
          loadingIndicator, titleText, markdownList, subtitleText, bodyText, hintText,
          preQuestionView);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
