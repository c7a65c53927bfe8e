/*
 * Binds the item_ai_chat_remote_character layout to typed fields, one per required child view of a
 * chat row. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child by ID and throws as soon as one is absent, naming that ID. On success it returns a holder
 * whose final fields point at the live views, so callers reach children without their own lookups.
 * The root must be a ConstraintLayout.
 */
package com.evdavo.whitepeachplanet.databinding;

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

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.ui.widget.InspirationReplyView;
import com.evdavo.whitepeachplanet.ui.widget.MarkDownRecyclerView;
import com.evdavo.whitepeachplanet.view.aichat.AiMsgExtContentView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.wang.avi.AVLoadingIndicatorView;

import evdavo.taobaibai.base.widget.RCImageView;

public final class ItemAiChatRemoteCharacterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AiMsgExtContentView aiMsgExt;

  /**
   * Same object as the root view: bind casts the root itself instead of searching for it, so this
   * field and getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout clChatRoot;

  @NonNull
  public final ConstraintLayout flContainer;

  @NonNull
  public final RCImageView ivHeader;

  @NonNull
  public final ShapeLinearLayout llShape;

  @NonNull
  public final AVLoadingIndicatorView loadingView;

  @NonNull
  public final MarkDownRecyclerView tvContent;

  @NonNull
  public final TextView tvStopStatus;

  @NonNull
  public final AppCompatTextView tvTextTips;

  @NonNull
  public final InspirationReplyView viewInspirationReply;

  /**
   * Private, so instances come only from bind, which has checked every child for null before
   * calling it.
   */
  private ItemAiChatRemoteCharacterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AiMsgExtContentView aiMsgExt, @NonNull ConstraintLayout clChatRoot,
      @NonNull ConstraintLayout flContainer, @NonNull RCImageView ivHeader,
      @NonNull ShapeLinearLayout llShape, @NonNull AVLoadingIndicatorView loadingView,
      @NonNull MarkDownRecyclerView tvContent, @NonNull TextView tvStopStatus,
      @NonNull AppCompatTextView tvTextTips, @NonNull InspirationReplyView viewInspirationReply) {
    this.rootView = rootView;
    this.aiMsgExt = aiMsgExt;
    this.clChatRoot = clChatRoot;
    this.flContainer = flContainer;
    this.ivHeader = ivHeader;
    this.llShape = llShape;
    this.loadingView = loadingView;
    this.tvContent = tvContent;
    this.tvStopStatus = tvStopStatus;
    this.tvTextTips = tvTextTips;
    this.viewInspirationReply = viewInspirationReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatRemoteCharacterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false, so the parent only supplies layout params, and
   * the root is added by hand when asked. Passing attachToParent true therefore needs a non-null
   * parent, because addView is called on it.
   */
  @NonNull
  public static ItemAiChatRemoteCharacterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_chat_remote_character, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatRemoteCharacterBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Every null lookup breaks out of this labeled block. The return inside runs only when all
    // nine children are found.
    missingId: {
      id = R.id.ai_msg_ext;
      // findChildViewById searches the root's descendants and yields null when no view carries the
      // ID, which each check below tests.
      AiMsgExtContentView aiMsgExt = ViewBindings.findChildViewById(rootView, id);
      if (aiMsgExt == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and only after the
      // ai_msg_ext lookup has passed.
      ConstraintLayout clChatRoot = (ConstraintLayout) rootView;

      id = R.id.fl_container;
      ConstraintLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.iv_header;
      RCImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.ll_shape;
      ShapeLinearLayout llShape = ViewBindings.findChildViewById(rootView, id);
      if (llShape == null) {
        break missingId;
      }

      id = R.id.loading_view;
      AVLoadingIndicatorView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      MarkDownRecyclerView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_stop_status;
      TextView tvStopStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStopStatus == null) {
        break missingId;
      }

      id = R.id.tv_text_tips;
      AppCompatTextView tvTextTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTips == null) {
        break missingId;
      }

      id = R.id.view_inspiration_reply;
      InspirationReplyView viewInspirationReply = ViewBindings.findChildViewById(rootView, id);
      if (viewInspirationReply == null) {
        break missingId;
      }

      // The root is passed twice, once as the private root and once as clChatRoot.
      return new ItemAiChatRemoteCharacterBinding((ConstraintLayout) rootView, aiMsgExt, clChatRoot,
          flContainer, ivHeader, llShape, loadingView, tvContent, tvStopStatus, tvTextTips,
          viewInspirationReply);
    }
    // Example: if tv_content is absent, the break leaves id equal to R.id.tv_content, and the
    // message ends with its full resource name in package:id/tv_content form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
