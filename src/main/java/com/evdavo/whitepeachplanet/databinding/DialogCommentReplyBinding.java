/*
 * Declares typed handles for dialog_comment_reply: its root ConstraintLayout, a RichEditText
 * input, three image buttons and a confirm text view. There are also static entry points that
 * build them through the data binding runtime. Every overload ends in ViewDataBinding's bind or
 * inflateInternal with this layout's ID, and the runtime returns the matching concrete subclass.
 * Unlike the other dialog bindings here, the root itself is exposed as a public field, clRoot. The
 * component-less overloads use DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.RichEditText;

public abstract class DialogCommentReplyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * The app's own RichEditText, not a plain EditText; typed so callers reach its extra methods
   * without casting.
   */
  @NonNull
  public final RichEditText etInput;

  @NonNull
  public final AppCompatImageView ivAt;

  @NonNull
  public final AppCompatImageView ivEmoji;

  @NonNull
  public final AppCompatImageView ivExpend;

  @NonNull
  public final AppCompatTextView tvSure;

  /**
   * Called by the subclass; parameter order must match the order in which the subclass passes its
   * mapped slots.
   */
  public DialogCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, RichEditText etInput, AppCompatImageView ivAt,
      AppCompatImageView ivEmoji, AppCompatImageView ivExpend, AppCompatTextView tvSure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.etInput = etInput;
    this.ivAt = ivAt;
    this.ivEmoji = ivEmoji;
    this.ivExpend = ivExpend;
    this.tvSure = tvSure;
  }

  /**
   * Expects the root view of an inflated dialog_comment_reply, because the runtime resolves it by
   * that layout ID.
   */
  public static DialogCommentReplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A true attachToRoot needs a non-null root to add the inflated tree to.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCommentReplyBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCommentReplyBinding)bind(component, view, R.layout.dialog_comment_reply);
  }

  @Deprecated
  @NonNull
  public static DialogCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogCommentReplyBinding)inflateInternal(inflater, R.layout.dialog_comment_reply, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCommentReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for resolving the root's layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCommentReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload with a null parent and no attach.
    return (DialogCommentReplyBinding)inflateInternal(inflater, R.layout.dialog_comment_reply, null, false, component);
  }
}
