/*
 * View binding for layout R.layout.Q, made of a ConstraintLayout root and thirteen required
 * descendants, among them text views, images, a Group, an AVLoadingIndicatorView and a
 * MarkDownRecyclerView. inflate inflates without attaching, optionally adds the root to parent,
 * and calls bind. bind finds each child by ID and throws, naming the first one missing. The root
 * view is exposed twice, as root and as rootLayout, so both fields point to the same object.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.wang.avi.AVLoadingIndicatorView;

import evdavo.taobaibai.base.widget.RCImageView;

public final class ItemChatDocumentCreateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final RCImageView avatarImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final AppCompatTextView labelText;

  @NonNull
  public final View divider;

  @NonNull
  public final Group group;

  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final MarkDownRecyclerView markdownList;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Parameter order differs from field order. Four parameters are ConstraintLayout and four are
   * AppCompatTextView, so a reordered call still compiles but binds the wrong views.
   */
  public ItemChatDocumentCreateBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatTextView firstText, @NonNull AppCompatTextView secondText,
      @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull Group group, @NonNull RCImageView avatarImage, @NonNull ImageView iconImage,
      @NonNull ConstraintLayout innerLayout, @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull MarkDownRecyclerView markdownList, @NonNull AppCompatTextView labelText,
      @NonNull TextView nameText, @NonNull AppCompatTextView timeText, @NonNull View divider) {
    this.root = root;
    this.firstText = firstText;
    this.secondText = secondText;
    this.avatarImage = avatarImage;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.labelText = labelText;
    this.divider = divider;
    this.group = group;
    this.innerLayout = innerLayout;
    this.nameText = nameText;
    // Same object as root, because bind passes the root view as the fourth argument too.
    this.rootLayout = rootLayout;
    this.loadingIndicator = loadingIndicator;
    this.markdownList = markdownList;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemChatDocumentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatDocumentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params only. The addView below keeps bind pointed at the inflated root,
    // and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.Q, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatDocumentCreateBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves the ID that was not found. For example, if
      // R.id.T is absent, firstText and secondText were found and the root cast done, and the
      // exception names R.id.T.
      id = R.id.q;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.s;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root is not looked up by ID. This cast runs only after the first two children are
      // found, and a root of another type throws ClassCastException here instead of the
      // missing-view NullPointerException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.T;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.d0;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.L0;
      RCImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.Z0;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.f1;
      ConstraintLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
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
      AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.D3;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.E3;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.S3;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded.
      return new ItemChatDocumentCreateBinding(root, firstText, secondText, root, contentLayout,
          group, avatarImage, iconImage, innerLayout, loadingIndicator, markdownList, labelText,
          nameText, timeText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the same exception type and message form as the other view bindings' required-view
    // failures.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
