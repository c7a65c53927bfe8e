/*
 * Inflates R.layout.J0 and binds eight required descendants of its ConstraintLayout root, among
 * them a QuoteMessageView and the ConstraintLayout that holds it. Construction goes inflate → bind
 * → private constructor. bind resolves views in a fixed order and stops at the first absent one,
 * so a returned binding has every field non-null. The fields are final and the class keeps no
 * other state, so an instance is only a typed handle to views that already exist.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.QuoteMessageView;

public final class AdapterChatLeftTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMessageTips;

  @NonNull
  public final ImageView leftAvatarImg;

  @NonNull
  public final FrameLayout leftMessageFrameLayout;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final QuoteMessageView quoteMessageView;

  @NonNull
  public final ConstraintLayout quoteOutLayout;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final AppCompatTextView userNickName;

  @NonNull
  public static AdapterChatLeftTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatLeftTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached so parent only supplies layout params; the view is attached by hand
    // when attachToParent is true, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.J0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private AdapterChatLeftTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMessageTips, @NonNull ImageView leftAvatarImg,
      @NonNull FrameLayout leftMessageFrameLayout, @NonNull TextView leftTextView,
      @NonNull QuoteMessageView quoteMessageView, @NonNull ConstraintLayout quoteOutLayout,
      @NonNull TextView timeTextView, @NonNull AppCompatTextView userNickName) {
    this.rootView = rootView;
    this.ivMessageTips = ivMessageTips;
    this.leftAvatarImg = leftAvatarImg;
    this.leftMessageFrameLayout = leftMessageFrameLayout;
    this.leftTextView = leftTextView;
    this.quoteMessageView = quoteMessageView;
    this.quoteOutLayout = quoteOutLayout;
    this.timeTextView = timeTextView;
    this.userNickName = userNickName;
  }

  @NonNull
  public static AdapterChatLeftTextBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break from this labeled block leaves id naming the view
    // that failed, and the code after the block reports it.
    missingId: {
      id = R.id.b7;
      ImageView ivMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageTips == null) {
        break missingId;
      }

      id = R.id.y8;
      ImageView leftAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (leftAvatarImg == null) {
        break missingId;
      }

      // The lookup asks for a FrameLayout; a view under B8 of an incompatible type fails with a
      // ClassCastException rather than the missing-view exception.
      id = R.id.B8;
      FrameLayout leftMessageFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftMessageFrameLayout == null) {
        break missingId;
      }

      id = R.id.D8;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      // The quote view and its outer layout (Sd, Td) are both required, even for rows that may
      // show no quote; a layout without them cannot be bound.
      id = R.id.Sd;
      QuoteMessageView quoteMessageView = ViewBindings.findChildViewById(rootView, id);
      if (quoteMessageView == null) {
        break missingId;
      }

      id = R.id.Td;
      ConstraintLayout quoteOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteOutLayout == null) {
        break missingId;
      }

      id = R.id.ei;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.yq;
      AppCompatTextView userNickName = ViewBindings.findChildViewById(rootView, id);
      if (userNickName == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The root is cast to ConstraintLayout
      // and throws ClassCastException if it is another type.
      return new AdapterChatLeftTextBinding((ConstraintLayout) rootView, ivMessageTips,
          leftAvatarImg, leftMessageFrameLayout, leftTextView, quoteMessageView, quoteOutLayout,
          timeTextView, userNickName);
    }
    // For example, if Td is absent, the lookups from b7 through Sd succeed and id is R.id.Td at
    // the break, so the exception names Td even if ei or yq are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
