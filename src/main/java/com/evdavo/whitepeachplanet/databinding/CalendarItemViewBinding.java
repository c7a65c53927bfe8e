/*
 * View-binding holder for layout P1, whose LinearLayout root holds three TextViews: dayTitleTv,
 * dayTv and leaveNumTv. Both inflate overloads inflate P1 unattached, add it to the parent only
 * when asked, and then pass the new root to bind. bind looks up each child by id and builds the
 * holder only when all three are found.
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

public final class CalendarItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dayTitleTv;

  @NonNull
  public final TextView dayTv;

  @NonNull
  public final TextView leaveNumTv;

  private CalendarItemViewBinding(@NonNull LinearLayout rootView, @NonNull TextView dayTitleTv,
      @NonNull TextView dayTv, @NonNull TextView leaveNumTv) {
    this.rootView = rootView;
    this.dayTitleTv = dayTitleTv;
    this.dayTv = dayTv;
    this.leaveNumTv = leaveNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root rather than parent, and bind needs that
    // root. Attaching is done by hand afterwards, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.P1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Any missing view breaks out of the labeled block with id still holding the id that failed,
    // and the code after the block names it in the exception. For example, if M2 and N2 are found
    // but w8 is not, the message carries w8's resource name.
    missingId: {
      id = R.id.M2;
      TextView dayTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTitleTv == null) {
        break missingId;
      }

      id = R.id.N2;
      TextView dayTv = ViewBindings.findChildViewById(rootView, id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.w8;
      TextView leaveNumTv = ViewBindings.findChildViewById(rootView, id);
      if (leaveNumTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a LinearLayout.
      return new CalendarItemViewBinding((LinearLayout) rootView, dayTitleTv, dayTv, leaveNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
