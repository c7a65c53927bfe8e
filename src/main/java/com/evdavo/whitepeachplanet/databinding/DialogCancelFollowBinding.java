/*
 * Declares typed handles for the three text views of dialog_cancel_follow and the static ways to
 * obtain them. Each bind and inflate overload ends in ViewDataBinding's bind or inflateInternal
 * with this layout's ID. The data binding runtime picks the concrete subclass from that ID, so the
 * result is cast to this type. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class DialogCancelFollowBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvDialogCancel;

  @NonNull
  public final AppCompatTextView tvDialogOk;

  @NonNull
  public final AppCompatTextView tvText;

  /**
   * Called by the concrete subclass with the views it mapped; _localFieldCount is the number of
   * observable fields the subclass watches.
   */
  public DialogCancelFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvDialogCancel, AppCompatTextView tvDialogOk, AppCompatTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogOk = tvDialogOk;
    this.tvText = tvText;
  }

  /**
   * The view must be the root of an inflated dialog_cancel_follow, since the lookup goes through
   * that layout ID.
   */
  public static DialogCancelFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogCancelFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, root must be non-null, because the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelFollowBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogCancelFollowBinding)bind(component, view, R.layout.dialog_cancel_follow);
  }

  @Deprecated
  @NonNull
  public static DialogCancelFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogCancelFollowBinding)inflateInternal(inflater, R.layout.dialog_cancel_follow, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogCancelFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller decides where the dialog content goes.
    return (DialogCancelFollowBinding)inflateInternal(inflater, R.layout.dialog_cancel_follow, null, false, component);
  }
}
