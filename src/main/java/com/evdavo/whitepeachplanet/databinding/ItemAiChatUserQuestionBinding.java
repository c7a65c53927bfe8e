/*
 * Binds the item_ai_chat_user_question layout, a chat row for the user's own message, to typed
 * fields for its container, text, time and status views. inflate builds the tree and delegates to
 * bind. bind finds each child by ID and throws, naming the first absent one.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.aichat.AIChatStatusView;
import com.hjq.shape.view.ShapeTextView;

public final class ItemAiChatUserQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate view: bind assigns the cast root, so it matches getRoot().
   */
  @NonNull
  public final ConstraintLayout clChatRoot;

  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final ShapeTextView tvContent;

  @NonNull
  public final TextView tvMsgTime;

  @NonNull
  public final AIChatStatusView tvStatus;

  /**
   * Private, so a binding exists only once bind has found all four children.
   */
  private ItemAiChatUserQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatRoot, @NonNull ConstraintLayout flContainer,
      @NonNull ShapeTextView tvContent, @NonNull TextView tvMsgTime,
      @NonNull AIChatStatusView tvStatus) {
    this.rootView = rootView;
    this.clChatRoot = clChatRoot;
    this.flContainer = flContainer;
    this.tvContent = tvContent;
    this.tvMsgTime = tvMsgTime;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatUserQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached, and addView runs only if attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static ItemAiChatUserQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_chat_user_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatUserQuestionBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here, leaving id set to the view that was not found.
    missingId: {
      // Cast before any lookup, so a root of another type fails with ClassCastException instead of
      // the missing-view exception.
      ConstraintLayout clChatRoot = (ConstraintLayout) rootView;

      id = R.id.fl_container;
      ConstraintLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.tv_content;
      ShapeTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_msg_time;
      TextView tvMsgTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgTime == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // Typed as the custom status view, so the layout's tv_status element must be that view or a
      // subclass.
      AIChatStatusView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemAiChatUserQuestionBinding((ConstraintLayout) rootView, clChatRoot, flContainer,
          tvContent, tvMsgTime, tvStatus);
    }
    // Example: if tv_msg_time is missing, getResourceName turns R.id.tv_msg_time into
    // package:id/tv_msg_time for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
