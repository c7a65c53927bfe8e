/*
 * Declares the twelve view references of a data-bound title bar, including the root
 * PlantToolBarLayout as toolBar, along with static entry points tied to R.layout.D4. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with that layout id, and the overloads without
 * a component argument use DataBindingUtil.getDefaultComponent(). bind goes through
 * ViewDataBinding.bind, so the binding class registered for that layout id builds the instance.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.DotTextView;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

public abstract class LayoutTitleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkboxTitle;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final ConstraintLayout rightBtn1;

  @NonNull
  public final LinearLayout rightBtn2;

  @NonNull
  public final DotTextView rightDot1;

  @NonNull
  public final ImageView rightIv1;

  @NonNull
  public final ImageView rightIv2;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final PlantToolBarLayout toolBar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is handed to ViewDataBinding for field observation. Views are stored in
   * parameter order, which subclasses must follow.
   */
  public LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkboxTitle, ImageView imgLeft, LinearLayout llBack,
      ConstraintLayout rightBtn1, LinearLayout rightBtn2, DotTextView rightDot1, ImageView rightIv1,
      ImageView rightIv2, RelativeLayout rlTitle, PlantToolBarLayout toolBar, TextView tvRight,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxTitle = checkboxTitle;
    this.imgLeft = imgLeft;
    this.llBack = llBack;
    this.rightBtn1 = rightBtn1;
    this.rightBtn2 = rightBtn2;
    this.rightDot1 = rightDot1;
    this.rightIv1 = rightIv1;
    this.rightIv2 = rightIv2;
    this.rlTitle = rlTitle;
    this.toolBar = toolBar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the two-argument overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal does the attaching itself when attachToParent is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.D4, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.D4, null, false, component);
  }

  @NonNull
  public static LayoutTitleBinding bind(@NonNull View view) {
    // Same default component as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout-id lookup in ViewDataBinding.bind mapping to this type.
    return (LayoutTitleBinding)bind(component, view, R.layout.D4);
  }
}
