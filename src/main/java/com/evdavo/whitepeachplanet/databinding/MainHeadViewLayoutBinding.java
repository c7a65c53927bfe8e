/*
 * Holds direct references to the views of the main header layout so callers reach them without
 * repeated lookups. A caller either inflates the layout through inflate, which hands the new view
 * to bind, or calls bind on a view that is already inflated. bind looks up each required child by
 * id in turn and builds the holder only when every one is present; the first absent id ends the
 * search and is reported by name in a NullPointerException. The root itself must be a
 * ConstraintLayout, and it fills both rootView and mainHeaderRootLayout.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.HorizontalAutoFitLayout2;

public final class MainHeadViewLayoutBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; it is the same object as mainHeaderRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView feedbackImage;

  /**
   * A project view class that bind looks up by id like the plain widgets, so the layout must
   * declare that exact type at this id or the assignment in bind fails.
   */
  @NonNull
  public final HorizontalAutoFitLayout2 hsView;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivInnerTitle;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final TextView luckPercentText;

  @NonNull
  public final ImageView luckStarView;

  @NonNull
  public final TextView luckStateText;

  /**
   * Not looked up by id: bind casts the root view itself into this field.
   */
  @NonNull
  public final ConstraintLayout mainHeaderRootLayout;

  @NonNull
  public final ImageView redeemImage;

  @NonNull
  public final RecyclerView rvView;

  @NonNull
  public final ImageView stateImageView;

  @NonNull
  public final TextView tipsTextView;

  @NonNull
  public final TextView tvCheckContents;

  @NonNull
  public final TextView tvTaday;

  @NonNull
  public final TextView tvTodayData;

  @NonNull
  public final TextView tvZhys;

  @NonNull
  public final ImageView wishImage;

  @NonNull
  public final ImageView ysImage;

  /**
   * Private, so every instance comes from bind, which passes only non-null views.
   */
  private MainHeadViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView feedbackImage, @NonNull HorizontalAutoFitLayout2 hsView,
      @NonNull ImageView ivFour, @NonNull ImageView ivInnerTitle, @NonNull ImageView ivLine,
      @NonNull ImageView ivOne, @NonNull ImageView ivThree, @NonNull ImageView ivTwo,
      @NonNull TextView luckPercentText, @NonNull ImageView luckStarView,
      @NonNull TextView luckStateText, @NonNull ConstraintLayout mainHeaderRootLayout,
      @NonNull ImageView redeemImage, @NonNull RecyclerView rvView,
      @NonNull ImageView stateImageView, @NonNull TextView tipsTextView,
      @NonNull TextView tvCheckContents, @NonNull TextView tvTaday, @NonNull TextView tvTodayData,
      @NonNull TextView tvZhys, @NonNull ImageView wishImage, @NonNull ImageView ysImage) {
    this.rootView = rootView;
    this.feedbackImage = feedbackImage;
    this.hsView = hsView;
    this.ivFour = ivFour;
    this.ivInnerTitle = ivInnerTitle;
    this.ivLine = ivLine;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.luckPercentText = luckPercentText;
    this.luckStarView = luckStarView;
    this.luckStateText = luckStateText;
    this.mainHeaderRootLayout = mainHeaderRootLayout;
    this.redeemImage = redeemImage;
    this.rvView = rvView;
    this.stateImageView = stateImageView;
    this.tipsTextView = tipsTextView;
    this.tvCheckContents = tvCheckContents;
    this.tvTaday = tvTaday;
    this.tvTodayData = tvTodayData;
    this.tvZhys = tvZhys;
    this.wishImage = wishImage;
    this.ysImage = ysImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHeadViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHeadViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so parent only supplies the root's layout
    // params and bind receives the new root rather than parent; the view is added by hand below.
    View root = inflater.inflate(R.layout.T4, parent, false);
    // With attachToParent true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHeadViewLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so after a break it still names the view that was not
    // found.
    int id;
    // Each lookup breaks out of this labelled block on null; reaching the return means all 21 id
    // lookups succeeded.
    missingId: {
      id = R.id.z3;
      // findChildViewById searches inside rootView's children, not rootView itself. Because its
      // return type is generic, a view of the wrong class at this id throws ClassCastException at
      // the assignment instead of yielding null.
      ImageView feedbackImage = ViewBindings.findChildViewById(rootView, id);
      if (feedbackImage == null) {
        break missingId;
      }

      id = R.id.F4;
      HorizontalAutoFitLayout2 hsView = ViewBindings.findChildViewById(rootView, id);
      if (hsView == null) {
        break missingId;
      }

      id = R.id.z6;
      ImageView ivFour = ViewBindings.findChildViewById(rootView, id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.M6;
      ImageView ivInnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivInnerTitle == null) {
        break missingId;
      }

      id = R.id.Q6;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.l7;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.W7;
      ImageView ivThree = ViewBindings.findChildViewById(rootView, id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.c8;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.bc;
      TextView luckPercentText = ViewBindings.findChildViewById(rootView, id);
      if (luckPercentText == null) {
        break missingId;
      }

      id = R.id.cc;
      ImageView luckStarView = ViewBindings.findChildViewById(rootView, id);
      if (luckStarView == null) {
        break missingId;
      }

      id = R.id.dc;
      TextView luckStateText = ViewBindings.findChildViewById(rootView, id);
      if (luckStateText == null) {
        break missingId;
      }

      // Taken from rootView rather than found by id, so it needs no null check; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout mainHeaderRootLayout = (ConstraintLayout) rootView;

      // Lookups continue in field order; that order only decides which id is reported when several
      // are absent.
      id = R.id.af;
      ImageView redeemImage = ViewBindings.findChildViewById(rootView, id);
      if (redeemImage == null) {
        break missingId;
      }

      id = R.id.wg;
      RecyclerView rvView = ViewBindings.findChildViewById(rootView, id);
      if (rvView == null) {
        break missingId;
      }

      id = R.id.rh;
      ImageView stateImageView = ViewBindings.findChildViewById(rootView, id);
      if (stateImageView == null) {
        break missingId;
      }

      id = R.id.hi;
      TextView tipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      id = R.id.fk;
      TextView tvCheckContents = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckContents == null) {
        break missingId;
      }

      id = R.id.rp;
      TextView tvTaday = ViewBindings.findChildViewById(rootView, id);
      if (tvTaday == null) {
        break missingId;
      }

      id = R.id.Mp;
      TextView tvTodayData = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayData == null) {
        break missingId;
      }

      id = R.id.rq;
      TextView tvZhys = ViewBindings.findChildViewById(rootView, id);
      if (tvZhys == null) {
        break missingId;
      }

      id = R.id.is;
      ImageView wishImage = ViewBindings.findChildViewById(rootView, id);
      if (wishImage == null) {
        break missingId;
      }

      id = R.id.ls;
      ImageView ysImage = ViewBindings.findChildViewById(rootView, id);
      if (ysImage == null) {
        break missingId;
      }

      // rootView is cast again here, so the private rootView and the public mainHeaderRootLayout
      // hold the same object.
      return new MainHeadViewLayoutBinding((ConstraintLayout) rootView, feedbackImage, hsView,
          ivFour, ivInnerTitle, ivLine, ivOne, ivThree, ivTwo, luckPercentText, luckStarView,
          luckStateText, mainHeaderRootLayout, redeemImage, rvView, stateImageView, tipsTextView,
          tvCheckContents, tvTaday, tvTodayData, tvZhys, wishImage, ysImage);
    }
    // Reached only through a break, with id still holding the failed lookup; getResourceName turns
    // that integer into its full resource name, so a missing R.id.F4 is reported by name, not by
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial holder, so every public field is non-null in any
    // instance that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
