/*
 * Wraps the view_table_entry_cell layout, whose root is itself the title TextView, so both fields
 * refer to the same view. inflateView always inflates detached and adds the view to the parent
 * only when asked. bindView casts the given root directly.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.biz.R;

public final class ViewTableEntryCellBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView titleText;

  public ViewTableEntryCellBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTableEntryCellBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static ViewTableEntryCellBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_table_entry_cell, parent, false);
    // If attachToParent is true, the parent must not be null, because the view is added here and
    // not by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ViewTableEntryCellBinding bindView(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup, so the cast needs the root itself to be a TextView.
    TextView titleText = (TextView) rootView;

    return new ViewTableEntryCellBinding(titleText, titleText);
  }
}
