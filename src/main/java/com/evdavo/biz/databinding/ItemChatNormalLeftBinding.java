/*
 * Binds a chat item layout with a root ConstraintLayout and ten required children, including two
 * AppCompatImageViews, an image, a loading indicator, a markdown list, three text views and an
 * InspirationReplyView. inflate builds the tree from R.layout.U and passes it to bind. bind looks
 * the children up in a fixed order and either returns a complete binding or throws. rootView and
 * rootLayout are filled with the same root object.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.InspirationReplyView;
import com.evdavo.whitepeachplanet.ui.widget.MarkDownRecyclerView;
import com.wang.avi.AVLoadingIndicatorView;

import evdavo.taobaibai.base.widget.RCImageView;

public final class ItemChatNormalLeftBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatImageView secondaryIcon;

  @NonNull
  public final RCImageView image;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final MarkDownRecyclerView markdownList;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Like every field, this is non-null in any binding produced by bind, since bind throws rather
   * than pass on a missing view.
   */
  @NonNull
  public final InspirationReplyView replyView;

  public ItemChatNormalLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView avatarImage, @NonNull AppCompatImageView secondaryIcon,
      @NonNull RCImageView image, @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull MarkDownRecyclerView markdownList, @NonNull AppCompatTextView titleText,
      @NonNull TextView bodyText, @NonNull AppCompatTextView hintText,
      @NonNull InspirationReplyView replyView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.container = container;
    this.avatarImage = avatarImage;
    this.secondaryIcon = secondaryIcon;
    this.image = image;
    this.loadingIndicator = loadingIndicator;
    this.markdownList = markdownList;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.hintText = hintText;
    this.replyView = replyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatNormalLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatNormalLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater return the item root; when attachToParent is true the
    // root is then added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.U, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatNormalLeftBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // Updated before each lookup so that after a break it still holds the id that failed.
    int id;
    missingId: {
      id = R.id.T;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.q0;
      // The two AppCompatImageView lookups use different ids of the same type, so swapping those
      // ids in the layout would swap avatarImage and secondaryIcon without any error.
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.r0;
      AppCompatImageView secondaryIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondaryIcon == null) {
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

      // Read as a plain TextView, so an AppCompatTextView under this id also passes.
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

      // Checked last, so a missing reply view is reported only when all earlier children exist.
      id = R.id.f4;
      InspirationReplyView replyView = ViewBindings.findChildViewById(rootView, id);
      if (replyView == null) {
        break missingId;
      }

      // rootLayout is passed for both rootView and rootLayout.
      return new ItemChatNormalLeftBinding(rootLayout, rootLayout, container, avatarImage,
          secondaryIcon, image, loadingIndicator, markdownList, titleText, bodyText, hintText,
          replyView);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
