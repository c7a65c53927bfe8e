/*
 * Holds typed references to six views of the activity_suggestion layout. Static factories either
 * inflate that layout or wrap a view that is already inflated. Each factory without a component
 * argument forwards DataBindingUtil's default component to the deprecated overload that takes one.
 * Only those overloads call inflateInternal or bind, always with R.layout.activity_suggestion. The
 * fields are final and set once, by the constructor that a subclass calls after locating the
 * views.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.biz.R;

public abstract class ActivitySuggestionBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final RecyclerView recyclerViewPicture;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNext;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views are stored in parameter order, so
   * a subclass must pass them in exactly this sequence or the fields will point at the wrong
   * widgets.
   */
  public ActivitySuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText input, LinearLayout llAll, LinearLayout llSuccess, RecyclerView recyclerViewPicture, TextView tvNum, TextView tvNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.llAll = llAll;
    this.llSuccess = llSuccess;
    this.recyclerViewPicture = recyclerViewPicture;
    this.tvNum = tvNum;
    this.tvNext = tvNext;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySuggestionBinding>inflateInternal(inflater, R.layout.activity_suggestion, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not attached to any container and
    // gets no parent layout parameters.
    return ViewDataBinding.<ActivitySuggestionBinding>inflateInternal(inflater, R.layout.activity_suggestion, null, false, component);
  }

  public static ActivitySuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if bind returns a non-null binding of some other type for
    // this view.
    return (ActivitySuggestionBinding)bind(component, view, R.layout.activity_suggestion);
  }
}
