/*
 * View binding for a layout with a LinearLayout root and fifteen required children: two TextViews,
 * five EditTexts, a LinearLayout, a LinkageWheelLayout and six more TextViews. inflate builds the
 * tree detached, adds it to parent only when attachToParent is true, and passes it to bind. bind
 * resolves the children in a fixed order and builds the binding only when every one is found. The
 * first absent id ends the search and is reported by resource name, so a layout that drops one of
 * these views fails at bind time rather than later.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;

public final class WheelPickerAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etEastDegree;

  @NonNull
  public final EditText etEastPart;

  @NonNull
  public final EditText etNorthDegree;

  @NonNull
  public final EditText etNorthPart;

  @NonNull
  public final EditText etPlace;

  @NonNull
  public final LinearLayout llTimeZone;

  @NonNull
  public final LinkageWheelLayout pickerAddressWheel;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvEast;

  @NonNull
  public final TextView tvEastDegree;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvNorth;

  @NonNull
  public final TextView tvNorthDegree;

  @NonNull
  public static WheelPickerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WheelPickerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that root is the layout's own LinearLayout. Any
    // attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.K6, parent, false);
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
   * The constructor is private, so instances come only from bind after all fifteen lookups have
   * succeeded.
   */
  private WheelPickerAddressBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull EditText etEastDegree, @NonNull EditText etEastPart,
      @NonNull EditText etNorthDegree, @NonNull EditText etNorthPart, @NonNull EditText etPlace,
      @NonNull LinearLayout llTimeZone, @NonNull LinkageWheelLayout pickerAddressWheel,
      @NonNull TextView tvAddress, @NonNull TextView tvEast, @NonNull TextView tvEastDegree,
      @NonNull TextView tvLatitude, @NonNull TextView tvNorth, @NonNull TextView tvNorthDegree) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etEastDegree = etEastDegree;
    this.etEastPart = etEastPart;
    this.etNorthDegree = etNorthDegree;
    this.etNorthPart = etNorthPart;
    this.etPlace = etPlace;
    this.llTimeZone = llTimeZone;
    this.pickerAddressWheel = pickerAddressWheel;
    this.tvAddress = tvAddress;
    this.tvEast = tvEast;
    this.tvEastDegree = tvEastDegree;
    this.tvLatitude = tvLatitude;
    this.tvNorth = tvNorth;
    this.tvNorthDegree = tvNorthDegree;
  }

  @NonNull
  public static WheelPickerAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so a break leaves id on the view that failed. For
    // example, if both TextViews exist but the first EditText does not, id is R.id.g3 when control
    // leaves the block.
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

      id = R.id.g3;
      EditText etEastDegree = ViewBindings.findChildViewById(rootView, id);
      if (etEastDegree == null) {
        break missingId;
      }

      id = R.id.h3;
      EditText etEastPart = ViewBindings.findChildViewById(rootView, id);
      if (etEastPart == null) {
        break missingId;
      }

      id = R.id.l3;
      EditText etNorthDegree = ViewBindings.findChildViewById(rootView, id);
      if (etNorthDegree == null) {
        break missingId;
      }

      id = R.id.m3;
      EditText etNorthPart = ViewBindings.findChildViewById(rootView, id);
      if (etNorthPart == null) {
        break missingId;
      }

      id = R.id.n3;
      EditText etPlace = ViewBindings.findChildViewById(rootView, id);
      if (etPlace == null) {
        break missingId;
      }

      id = R.id.zb;
      // This LinearLayout is a child found by id. Only rootView itself is cast to the root type
      // below.
      LinearLayout llTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (llTimeZone == null) {
        break missingId;
      }

      id = R.id.zd;
      // The lookup's generic result takes its type from this assignment. A view of another type
      // under this id therefore throws ClassCastException instead of taking the missing-view path.
      LinkageWheelLayout pickerAddressWheel = ViewBindings.findChildViewById(rootView, id);
      if (pickerAddressWheel == null) {
        break missingId;
      }

      id = R.id.sj;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.jl;
      TextView tvEast = ViewBindings.findChildViewById(rootView, id);
      if (tvEast == null) {
        break missingId;
      }

      id = R.id.kl;
      TextView tvEastDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvEastDegree == null) {
        break missingId;
      }

      id = R.id.om;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.vn;
      TextView tvNorth = ViewBindings.findChildViewById(rootView, id);
      if (tvNorth == null) {
        break missingId;
      }

      id = R.id.wn;
      TextView tvNorthDegree = ViewBindings.findChildViewById(rootView, id);
      if (tvNorthDegree == null) {
        break missingId;
      }

      // This line is reached only when all fifteen lookups returned views. The cast requires
      // rootView to be a LinearLayout.
      return new WheelPickerAddressBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          etEastDegree, etEastPart, etNorthDegree, etNorthPart, etPlace, llTimeZone,
          pickerAddressWheel, tvAddress, tvEast, tvEastDegree, tvLatitude, tvNorth, tvNorthDegree);
    }
    // Turns the failed id into its full resource name, so the exception points at the exact view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
