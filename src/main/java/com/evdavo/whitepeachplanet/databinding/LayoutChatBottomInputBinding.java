/*
 * Binds the children of layout R.layout.s4 into an existing parent instead of giving them a root
 * of their own. inflate adds the layout's views straight into the given parent and then calls bind
 * on that parent, so the binding's root is the caller's parent. bind looks up twelve required
 * children by id in a fixed order and throws on the first one missing. There is no overload
 * without a parent and no attach flag, because attaching always happens.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.ImEditLayout;

public final class LayoutChatBottomInputBinding implements ViewBinding {
  /**
   * rootView is typed as plain View because it is whatever parent was given to inflate or whatever
   * view was given to bind. No layout-specific root type is assumed.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FragmentContainerView bottomContainerView;

  @NonNull
  public final ImageView closeQuoteImage;

  @NonNull
  public final ImEditLayout editLayout;

  @NonNull
  public final ImageView faceImg;

  @NonNull
  public final AppCompatCheckBox moreCheckBox;

  @NonNull
  public final ConstraintLayout quoteBottomLayout;

  @NonNull
  public final TextView quoteContentTextView;

  @NonNull
  public final TextView sendBtn;

  @NonNull
  public final View topLineView;

  @NonNull
  public final View viewEnable;

  @NonNull
  public final AppCompatCheckBox voiceCheckBox;

  private LayoutChatBottomInputBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull FragmentContainerView bottomContainerView, @NonNull ImageView closeQuoteImage,
      @NonNull ImEditLayout editLayout, @NonNull ImageView faceImg,
      @NonNull AppCompatCheckBox moreCheckBox, @NonNull ConstraintLayout quoteBottomLayout,
      @NonNull TextView quoteContentTextView, @NonNull TextView sendBtn, @NonNull View topLineView,
      @NonNull View viewEnable, @NonNull AppCompatCheckBox voiceCheckBox) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomContainerView = bottomContainerView;
    this.closeQuoteImage = closeQuoteImage;
    this.editLayout = editLayout;
    this.faceImg = faceImg;
    this.moreCheckBox = moreCheckBox;
    this.quoteBottomLayout = quoteBottomLayout;
    this.quoteContentTextView = quoteContentTextView;
    this.sendBtn = sendBtn;
    this.topLineView = topLineView;
    this.viewEnable = viewEnable;
    this.voiceCheckBox = voiceCheckBox;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check turns a null parent into a NullPointerException with the message parent, before
    // any inflation takes place.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate attaches the inflated views to parent. The
    // returned view is ignored because the children are reached through parent.
    inflater.inflate(R.layout.s4, parent);
    // parent itself is bound, so it becomes the value returned by getRoot, and all lookups search
    // inside it.
    return bind(parent);
  }

  @NonNull
  public static LayoutChatBottomInputBinding bind(@NonNull View rootView) {
    // id records the id being tried, so the exception after the block can name it. For example, if
    // every view except sendBtn is present, id is R.id.Ug at the break.
    int id;
    missingId: {
      id = R.id.J;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.f0;
      FragmentContainerView bottomContainerView = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainerView == null) {
        break missingId;
      }

      id = R.id.J1;
      ImageView closeQuoteImage = ViewBindings.findChildViewById(rootView, id);
      if (closeQuoteImage == null) {
        break missingId;
      }

      id = R.id.Z2;
      ImEditLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.w3;
      ImageView faceImg = ViewBindings.findChildViewById(rootView, id);
      if (faceImg == null) {
        break missingId;
      }

      id = R.id.zc;
      AppCompatCheckBox moreCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (moreCheckBox == null) {
        break missingId;
      }

      id = R.id.Od;
      ConstraintLayout quoteBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteBottomLayout == null) {
        break missingId;
      }

      id = R.id.Pd;
      TextView quoteContentTextView = ViewBindings.findChildViewById(rootView, id);
      if (quoteContentTextView == null) {
        break missingId;
      }

      id = R.id.Ug;
      TextView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.xi;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.er;
      View viewEnable = ViewBindings.findChildViewById(rootView, id);
      if (viewEnable == null) {
        break missingId;
      }

      id = R.id.Rr;
      AppCompatCheckBox voiceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (voiceCheckBox == null) {
        break missingId;
      }

      // The cast to View leaves rootView unchanged; it is stored as the root exactly as received.
      return new LayoutChatBottomInputBinding((View) rootView, barrier, bottomContainerView, closeQuoteImage, editLayout, faceImg, moreCheckBox, quoteBottomLayout, quoteContentTextView, sendBtn, topLineView, viewEnable, voiceCheckBox);
    }
    // Reached only by a break, after which id names the first absent child in the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
