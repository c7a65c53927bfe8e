/*
 * Binds the item_ai_chat_star_chart layout to typed fields for a chat row that shows a chart image
 * and a document name. inflate creates the view tree and hands it to bind. bind casts the root,
 * then finds each child by ID in a fixed order and throws on the first one missing. The result
 * holds final references to the views for the rest of their life.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.ui.widget.InspirationReplyView;
import com.hjq.shape.layout.ShapeLinearLayout;

import evdavo.taobaibai.base.widget.RCImageView;

public final class ItemAiChatStarChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clChatRoot;

  @NonNull
  public final ConstraintLayout flContainer;

  /**
   * Looked up from the layout like the other children, so the row fails to bind if its layout
   * drops iv_header.
   */
  @NonNull
  public final RCImageView ivHeader;

  @NonNull
  public final ImageView ivStarChart;

  @NonNull
  public final ShapeLinearLayout llShape;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final InspirationReplyView viewInspirationReply;

  /**
   * Private: bind is the only caller, after every lookup has returned non-null.
   */
  private ItemAiChatStarChartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clChatRoot, @NonNull ConstraintLayout flContainer,
      @NonNull RCImageView ivHeader, @NonNull ImageView ivStarChart,
      @NonNull ShapeLinearLayout llShape, @NonNull TextView tvDocumentName,
      @NonNull InspirationReplyView viewInspirationReply) {
    this.rootView = rootView;
    this.clChatRoot = clChatRoot;
    this.flContainer = flContainer;
    this.ivHeader = ivHeader;
    this.ivStarChart = ivStarChart;
    this.llShape = llShape;
    this.tvDocumentName = tvDocumentName;
    this.viewInspirationReply = viewInspirationReply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiChatStarChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. The root is added to the parent only when attachToParent
   * is true, and that case calls addView on parent, so parent must not be null then.
   */
  @NonNull
  public static ItemAiChatStarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ai_chat_star_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiChatStarChartBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so when a break happens the code after the block knows which
    // view failed.
    int id;
    // Labeled block: any missing child jumps past the return to the exception below. Six children
    // are checked before a binding is built.
    missingId: {
      // The root doubles as clChatRoot. Casting first means a root of another type fails with
      // ClassCastException before any child lookup.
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

      // An ImageView is enough here, so any ImageView subclass carrying this ID satisfies the
      // lookup.
      id = R.id.iv_star_chart;
      ImageView ivStarChart = ViewBindings.findChildViewById(rootView, id);
      if (ivStarChart == null) {
        break missingId;
      }

      id = R.id.ll_shape;
      ShapeLinearLayout llShape = ViewBindings.findChildViewById(rootView, id);
      if (llShape == null) {
        break missingId;
      }

      id = R.id.tv_document_name;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.view_inspiration_reply;
      InspirationReplyView viewInspirationReply = ViewBindings.findChildViewById(rootView, id);
      if (viewInspirationReply == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed.
      return new ItemAiChatStarChartBinding((ConstraintLayout) rootView, clChatRoot, flContainer,
          ivHeader, ivStarChart, llShape, tvDocumentName, viewInspirationReply);
    }
    // Example: a layout lacking tv_document_name stops with id = R.id.tv_document_name, and the
    // thrown message names it as package:id/tv_document_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
