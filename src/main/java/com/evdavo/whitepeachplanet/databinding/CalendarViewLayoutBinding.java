/*
 * View-binding holder for layout Q1 that exposes a RecyclerView, calendarRv, and a TextView,
 * timeTv. inflate adds the layout's contents into the given parent and then binds the parent
 * itself, so getRoot returns that parent and not a view created from Q1. bind checks u0 first and
 * then fi, and reports the first id that is missing.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class CalendarViewLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView calendarRv;

  @NonNull
  public final TextView timeTv;

  private CalendarViewLayoutBinding(@NonNull View rootView, @NonNull RecyclerView calendarRv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.calendarRv = calendarRv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with a NullPointerException naming "parent" before anything is
    // inflated. The inflate call below attaches into parent and has no fallback without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the lookups in bind run against parent and
    // find the children that were just added.
    inflater.inflate(R.layout.Q1, parent);
    return bind(parent);
  }

  @NonNull
  public static CalendarViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The first miss leaves its id in id, and the code after the block turns that id into a
    // resource name for the message.
    missingId: {
      id = R.id.u0;
      RecyclerView calendarRv = ViewBindings.findChildViewById(rootView, id);
      if (calendarRv == null) {
        break missingId;
      }

      id = R.id.fi;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      return new CalendarViewLayoutBinding(rootView, calendarRv, timeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
