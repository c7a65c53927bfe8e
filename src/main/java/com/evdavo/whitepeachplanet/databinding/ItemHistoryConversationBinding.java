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
import com.hjq.shape.view.ShapeTextView;

/**
 * Abstract holder for the three views of R.layout.item_history_conversation. Every inflate and bind path here ends in the
 * component-taking forms.
 */
public abstract class ItemHistoryConversationBinding extends ViewDataBinding {
  @NonNull
  public final View line;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final ShapeTextView tvText;

  public ItemHistoryConversationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View line, AppCompatTextView tvDate, ShapeTextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line = line;
    this.tvDate = tvDate;
    this.tvText = tvText;
  }

  @NonNull
  public static ItemHistoryConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass DataBindingUtil.getDefaultComponent() along, so all of them share one
    // inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHistoryConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHistoryConversationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view came from R.layout.item_history_conversation. A view from any other layout won't yield
    // this type.
    return (ItemHistoryConversationBinding)bind(component, view, R.layout.item_history_conversation);
  }

  @Deprecated
  @NonNull
  public static ItemHistoryConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemHistoryConversationBinding)inflateInternal(inflater, R.layout.item_history_conversation, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemHistoryConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent with false leaves the root unattached and sized by no parent's layout
    // params.
    return (ItemHistoryConversationBinding)inflateInternal(inflater, R.layout.item_history_conversation, null, false, component);
  }

  public static ItemHistoryConversationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
