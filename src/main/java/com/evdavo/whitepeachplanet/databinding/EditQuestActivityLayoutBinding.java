/*
 * Holds typed references to the six id-bearing views of R.layout.D2 and offers static factories
 * that inflate that layout or bind its existing root. The component-less overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions, which call into
 * ViewDataBinding with the layout id. The concrete subclass supplies the views after mapping them
 * by id.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

/**
 * Binding for R.layout.D2, exposing its six id-bearing views. pblTop is a PlantToolBarLayout
 * inside the layout, not its root.
 */
public abstract class EditQuestActivityLayoutBinding extends ViewDataBinding {
  /**
   * Slot 2 of the subclass's array, the view with R.id.N.
   */
  @NonNull
  public final ImageView backImg;

  /**
   * Slot 5, the view with R.id.j3.
   */
  @NonNull
  public final EditText editText;

  /**
   * Slot 1, the view with R.id.ee.
   */
  @NonNull
  public final PlantToolBarLayout pblTop;

  /**
   * Slot 4, the view with R.id.ni, an AppCompatButton.
   */
  @NonNull
  public final AppCompatButton sureBtn;

  /**
   * Slot 6, the view with R.id.Li.
   */
  @NonNull
  public final TextView textNumTv;

  /**
   * Slot 3, the view with R.id.cj.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * Parameters follow field-name order. textNumTv and titleTv are both TextView, so swapping them
   * would compile yet bind slots 6 and 3 the wrong way round.
   */
  public EditQuestActivityLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backImg, EditText editText, PlantToolBarLayout pblTop,
      AppCompatButton sureBtn, TextView textNumTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.editText = editText;
    this.pblTop = pblTop;
    this.sureBtn = sureBtn;
    this.textNumTv = textNumTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static EditQuestActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil.getDefaultComponent() on as the component. Every overload uses R.layout.D2, so a
    // resource change must touch all of them.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditQuestActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditQuestActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<EditQuestActivityLayoutBinding>inflateInternal(inflater, R.layout.D2, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EditQuestActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EditQuestActivityLayoutBinding>inflateInternal(inflater, R.layout.D2, null, false, component);
  }

  public static EditQuestActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditQuestActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.D2.
    return (EditQuestActivityLayoutBinding)bind(component, view, R.layout.D2);
  }
}
