/*
 * Gives typed access to R.layout.f5, whose root is a LinearLayout with three TextViews beneath it.
 * inflate creates the layout and hands its root to bind, which finds R.id.K2, R.id.O2 and R.id.x8
 * in that order and throws NullPointerException naming the first id that is absent.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class OrderTimeDaySelectItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayMonthTv;

  @NonNull
  public final TextView dayWeekTv;

  @NonNull
  public final TextView leaveTimeTv;

  private OrderTimeDaySelectItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dayMonthTv, @NonNull TextView dayWeekTv, @NonNull TextView leaveTimeTv) {
    this.rootView = rootView;
    this.dayMonthTv = dayMonthTv;
    this.dayWeekTv = dayWeekTv;
    this.leaveTimeTv = leaveTimeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderTimeDaySelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no parent layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderTimeDaySelectItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated LinearLayout itself is returned, and parent only
    // contributes layout parameters.
    View root = inflater.inflate(R.layout.f5, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderTimeDaySelectItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so the value left after a break names the view that
      // was not found.
      id = R.id.K2;
      TextView dayMonthTv = ViewBindings.findChildViewById(rootView, id);
      if (dayMonthTv == null) {
        break missingId;
      }

      id = R.id.O2;
      TextView dayWeekTv = ViewBindings.findChildViewById(rootView, id);
      if (dayWeekTv == null) {
        break missingId;
      }

      id = R.id.x8;
      TextView leaveTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (leaveTimeTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so an R.layout.f5 whose root is another type fails with
      // ClassCastException.
      return new OrderTimeDaySelectItemLayoutBinding((LinearLayout) rootView, dayMonthTv, dayWeekTv,
          leaveTimeTv);
    }
    // Reached only by break; getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
