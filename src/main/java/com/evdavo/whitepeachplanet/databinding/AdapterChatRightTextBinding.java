/*
 * Gives typed access to the nine views of layout R.layout.O0 under a ConstraintLayout root,
 * including a QuoteMessageView and its surrounding quoteOutLayout. inflate builds the tree and
 * calls bind, and bind walks the ids in a fixed order, building the binding only when every view
 * is found. Its failure, loading, tip, avatar, text and time views use the same ids as the
 * matching fields in the call binding. Each field is final and set once in the private
 * constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.QuoteMessageView;

public final class AdapterChatRightTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView failedImageView;

  @NonNull
  public final ImageView ivMessageTips;

  @NonNull
  public final ImageView loadingImageView;

  /**
   * A LinearLayout looked up by R.id.tc; code that uses it as another layout type must change this
   * field and the lookup together.
   */
  @NonNull
  public final LinearLayout messageLayout;

  /**
   * The project's own QuoteMessageView, found by R.id.Sd. If the view under that id is of another
   * type, the assignment from the generic lookup fails with ClassCastException rather than
   * returning null.
   */
  @NonNull
  public final QuoteMessageView quoteMessageView;

  /**
   * A ConstraintLayout under R.id.Td, separate from both rootView and quoteMessageView.
   */
  @NonNull
  public final ConstraintLayout quoteOutLayout;

  @NonNull
  public final ImageView rightAvatarImg;

  @NonNull
  public final TextView rightTextView;

  @NonNull
  public final TextView timeTextView;

  private AdapterChatRightTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView failedImageView, @NonNull ImageView ivMessageTips,
      @NonNull ImageView loadingImageView, @NonNull LinearLayout messageLayout,
      @NonNull QuoteMessageView quoteMessageView, @NonNull ConstraintLayout quoteOutLayout,
      @NonNull ImageView rightAvatarImg, @NonNull TextView rightTextView,
      @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.failedImageView = failedImageView;
    this.ivMessageTips = ivMessageTips;
    this.loadingImageView = loadingImageView;
    this.messageLayout = messageLayout;
    this.quoteMessageView = quoteMessageView;
    this.quoteOutLayout = quoteOutLayout;
    this.rightAvatarImg = rightAvatarImg;
    this.rightTextView = rightTextView;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterChatRightTextBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the root and give it LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterChatRightTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the inflated layout and not parent. The
    // separate addView then does the attaching when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.O0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterChatRightTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order the fields are declared, and id is updated before each one. For
    // example, if R.id.x3, R.id.b7 and R.id.Sb exist but R.id.tc does not, the break leaves id
    // equal to R.id.tc and the exception reports it.
    missingId: {
      id = R.id.x3;
      ImageView failedImageView = ViewBindings.findChildViewById(rootView, id);
      if (failedImageView == null) {
        break missingId;
      }

      id = R.id.b7;
      ImageView ivMessageTips = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageTips == null) {
        break missingId;
      }

      id = R.id.Sb;
      ImageView loadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (loadingImageView == null) {
        break missingId;
      }

      id = R.id.tc;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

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

      id = R.id.uf;
      ImageView rightAvatarImg = ViewBindings.findChildViewById(rootView, id);
      if (rightAvatarImg == null) {
        break missingId;
      }

      id = R.id.Cf;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      id = R.id.ei;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. It fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new AdapterChatRightTextBinding((ConstraintLayout) rootView, failedImageView,
          ivMessageTips, loadingImageView, messageLayout, quoteMessageView, quoteOutLayout,
          rightAvatarImg, rightTextView, timeTextView);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
