/*
 * Holds direct references to the views of a chat-service screen: a title bar built from a
 * ConstraintLayout, two icons and two texts, plus a PlantToolBarLayout and a fragment container.
 * Unlike the data-binding classes beside it, it keeps no dirty state and observes nothing. inflate
 * creates the root view, and bind resolves each child by id into final fields. Any child that is
 * not found stops binding with an exception.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

public final class ActivityChatServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bgTitle;

  @NonNull
  public final FragmentContainerView flFragment;

  @NonNull
  public final AppCompatImageView ivTitleBack;

  @NonNull
  public final AppCompatImageView ivTitleIcon;

  @NonNull
  public final PlantToolBarLayout plBarLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleRight;

  private ActivityChatServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bgTitle, @NonNull FragmentContainerView flFragment,
      @NonNull AppCompatImageView ivTitleBack, @NonNull AppCompatImageView ivTitleIcon,
      @NonNull PlantToolBarLayout plBarLayout, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvTitleRight) {
    this.rootView = rootView;
    this.bgTitle = bgTitle;
    this.flFragment = flFragment;
    this.ivTitleBack = ivTitleBack;
    this.ivTitleIcon = ivTitleIcon;
    this.plBarLayout = plBarLayout;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller decides where the root view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for; the root is added by
    // hand below, so passing true here would add it twice.
    View root = inflater.inflate(R.layout.p, parent, false);
    if (attachToParent) {
      // Passing attachToParent as true with a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatServiceBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves the id of the
    // first view that was not found.
    missingId: {
      id = R.id.V;
      ConstraintLayout bgTitle = ViewBindings.findChildViewById(rootView, id);
      if (bgTitle == null) {
        break missingId;
      }

      id = R.id.D3;
      FragmentContainerView flFragment = ViewBindings.findChildViewById(rootView, id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.Y7;
      AppCompatImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.Z7;
      AppCompatImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      id = R.id.Gd;
      PlantToolBarLayout plBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (plBarLayout == null) {
        break missingId;
      }

      id = R.id.Gp;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.Jp;
      AppCompatTextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must itself be a ConstraintLayout or
      // this cast throws.
      return new ActivityChatServiceBinding((ConstraintLayout) rootView, bgTitle, flFragment,
          ivTitleBack, ivTitleIcon, plBarLayout, tvTitle, tvTitleRight);
    }
    // Turns the missing numeric id into its resource name, so the error names the view, for
    // example R.id.Gd if the toolbar layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
