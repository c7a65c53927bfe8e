/*
 * Wraps a LinearLayout-rooted layout that has two required text views. The inflate overloads route
 * through bind, which finds each child by id and throws if one is absent, so both fields are
 * non-null in any instance. The root itself is cast rather than looked up.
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

public final class HourSelectLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView hourRangeTv;

  @NonNull
  public final TextView orderStateTv;

  private HourSelectLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView hourRangeTv,
      @NonNull TextView orderStateTv) {
    this.rootView = rootView;
    this.hourRangeTv = hourRangeTv;
    this.orderStateTv = orderStateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HourSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HourSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; attachToParent set to true requires a non-null parent, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.F3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HourSelectLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception names the first missing child; for example, it
    // names R.id.ed when hourRangeTv exists but orderStateTv does not.
    int id;
    missingId: {
      id = R.id.E4;
      TextView hourRangeTv = ViewBindings.findChildViewById(rootView, id);
      if (hourRangeTv == null) {
        break missingId;
      }

      id = R.id.ed;
      TextView orderStateTv = ViewBindings.findChildViewById(rootView, id);
      if (orderStateTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this cast runs only after
      // both children are found.
      return new HourSelectLayoutBinding((LinearLayout) rootView, hourRangeTv, orderStateTv);
    }
    // Reached only by breaking out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
