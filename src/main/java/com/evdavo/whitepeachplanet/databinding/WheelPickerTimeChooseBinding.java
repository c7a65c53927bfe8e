/*
 * View binding for a layout with a LinearLayout root and nineteen required children. These are
 * TextViews, LinearLayouts, a DatimeWheelLayout, two plain View dividers, WheelView and
 * NumberWheelView wheels with two label TextViews, and a TimeWheelLayout. inflate builds the tree
 * detached, adds it to parent only when asked, and passes it to bind. bind resolves the children
 * in declaration order and constructs the binding only when all of them are present. The first id
 * that is absent stops the lookup and becomes a NullPointerException carrying its resource name.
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
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

public final class WheelPickerTimeChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final LinearLayout llCalendar;

  @NonNull
  public final LinearLayout llLunar;

  @NonNull
  public final LinearLayout llTimeAll;

  /**
   * Bound alongside the separate wheelPickerDate wheels below, and bind requires both to be
   * present.
   */
  @NonNull
  public final DatimeWheelLayout pickerTimeWheel;

  @NonNull
  public final TextView tvMoonCalendar;

  @NonNull
  public final TextView tvSunCalendar;

  @NonNull
  public final TextView tvTimeChoose;

  @NonNull
  public final TextView tvTimeZone;

  /**
   * Typed only as View, so any widget under this id satisfies the lookup.
   */
  @NonNull
  public final View viewTimeLine;

  @NonNull
  public final View viewZoneLine;

  /**
   * The day and month wheels are WheelView while the year is NumberWheelView. Code that fills them
   * must use the API of each type.
   */
  @NonNull
  public final WheelView wheelPickerDateDay;

  @NonNull
  public final WheelView wheelPickerDateMonth;

  @NonNull
  public final TextView wheelPickerDateMonthLabel;

  @NonNull
  public final NumberWheelView wheelPickerDateYear;

  @NonNull
  public final TextView wheelPickerDateYearLabel;

  @NonNull
  public final TimeWheelLayout wheelTimeMin;

  @NonNull
  public final WheelView wheelTimeZoom;

  @NonNull
  public static WheelPickerTimeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerTimeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout's own LinearLayout. Attaching is done
    // separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.L6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The constructor is private, so bind is the only path to an instance, and every argument has
   * passed its null check first.
   */
  private WheelPickerTimeChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull LinearLayout llCalendar, @NonNull LinearLayout llLunar,
      @NonNull LinearLayout llTimeAll, @NonNull DatimeWheelLayout pickerTimeWheel,
      @NonNull TextView tvMoonCalendar, @NonNull TextView tvSunCalendar,
      @NonNull TextView tvTimeChoose, @NonNull TextView tvTimeZone, @NonNull View viewTimeLine,
      @NonNull View viewZoneLine, @NonNull WheelView wheelPickerDateDay,
      @NonNull WheelView wheelPickerDateMonth, @NonNull TextView wheelPickerDateMonthLabel,
      @NonNull NumberWheelView wheelPickerDateYear, @NonNull TextView wheelPickerDateYearLabel,
      @NonNull TimeWheelLayout wheelTimeMin, @NonNull WheelView wheelTimeZoom) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llCalendar = llCalendar;
    this.llLunar = llLunar;
    this.llTimeAll = llTimeAll;
    this.pickerTimeWheel = pickerTimeWheel;
    this.tvMoonCalendar = tvMoonCalendar;
    this.tvSunCalendar = tvSunCalendar;
    this.tvTimeChoose = tvTimeChoose;
    this.tvTimeZone = tvTimeZone;
    this.viewTimeLine = viewTimeLine;
    this.viewZoneLine = viewZoneLine;
    this.wheelPickerDateDay = wheelPickerDateDay;
    this.wheelPickerDateMonth = wheelPickerDateMonth;
    this.wheelPickerDateMonthLabel = wheelPickerDateMonthLabel;
    this.wheelPickerDateYear = wheelPickerDateYear;
    this.wheelPickerDateYearLabel = wheelPickerDateYearLabel;
    this.wheelTimeMin = wheelTimeMin;
    this.wheelTimeZoom = wheelTimeZoom;
  }

  @NonNull
  public static WheelPickerTimeChooseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id on the first missing view. For example, if every view up to tvTimeZone
    // exists but R.id.Jr does not, the exception names Jr and the later lookups never run.
    missingId: {
      id = R.id.o0;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.p0;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.t9;
      LinearLayout llCalendar = ViewBindings.findChildViewById(rootView, id);
      if (llCalendar == null) {
        break missingId;
      }

      id = R.id.ua;
      LinearLayout llLunar = ViewBindings.findChildViewById(rootView, id);
      if (llLunar == null) {
        break missingId;
      }

      id = R.id.yb;
      LinearLayout llTimeAll = ViewBindings.findChildViewById(rootView, id);
      if (llTimeAll == null) {
        break missingId;
      }

      id = R.id.Ad;
      DatimeWheelLayout pickerTimeWheel = ViewBindings.findChildViewById(rootView, id);
      if (pickerTimeWheel == null) {
        break missingId;
      }

      id = R.id.hn;
      TextView tvMoonCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvMoonCalendar == null) {
        break missingId;
      }

      id = R.id.op;
      TextView tvSunCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvSunCalendar == null) {
        break missingId;
      }

      id = R.id.Ap;
      TextView tvTimeChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeChoose == null) {
        break missingId;
      }

      id = R.id.Cp;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.Jr;
      // Looked up as a plain View, so no type check beyond View applies to this child.
      View viewTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeLine == null) {
        break missingId;
      }

      id = R.id.Or;
      View viewZoneLine = ViewBindings.findChildViewById(rootView, id);
      if (viewZoneLine == null) {
        break missingId;
      }

      id = R.id.as;
      WheelView wheelPickerDateDay = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerDateDay == null) {
        break missingId;
      }

      id = R.id.bs;
      WheelView wheelPickerDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerDateMonth == null) {
        break missingId;
      }

      id = R.id.cs;
      TextView wheelPickerDateMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerDateMonthLabel == null) {
        break missingId;
      }

      id = R.id.ds;
      // The assignment fixes the expected type, so a view of another class under this id throws
      // ClassCastException rather than breaking out of the block.
      NumberWheelView wheelPickerDateYear = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerDateYear == null) {
        break missingId;
      }

      id = R.id.es;
      TextView wheelPickerDateYearLabel = ViewBindings.findChildViewById(rootView, id);
      if (wheelPickerDateYearLabel == null) {
        break missingId;
      }

      id = R.id.fs;
      TimeWheelLayout wheelTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (wheelTimeMin == null) {
        break missingId;
      }

      id = R.id.gs;
      WheelView wheelTimeZoom = ViewBindings.findChildViewById(rootView, id);
      if (wheelTimeZoom == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Many share a type, so
      // swapping two of them still compiles but binds the wrong views.
      return new WheelPickerTimeChooseBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          llCalendar, llLunar, llTimeAll, pickerTimeWheel, tvMoonCalendar, tvSunCalendar,
          tvTimeChoose, tvTimeZone, viewTimeLine, viewZoneLine, wheelPickerDateDay,
          wheelPickerDateMonth, wheelPickerDateMonthLabel, wheelPickerDateYear,
          wheelPickerDateYearLabel, wheelTimeMin, wheelTimeZoom);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
