/*
 * Declares the thirteen views of the user astrolabe intro layout as final fields, plus static
 * factories that inflate R.layout.f6 or bind an existing view to it. Most views come in pairs
 * whose second member carries a 2 suffix: name, birthday, birthday location, current location,
 * edit and sex image. Alongside the pairs sits one ConstraintLayout, clReport2. Each inflate
 * overload ends in ViewDataBinding.inflateInternal and bind in the base class bind, keyed by the
 * same layout id; overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class UserAstrolabeIntroLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView birthdayLocationTv;

  @NonNull
  public final TextView birthdayLocationTv2;

  @NonNull
  public final TextView birthdayTv;

  @NonNull
  public final TextView birthdayTv2;

  @NonNull
  public final ConstraintLayout clReport2;

  @NonNull
  public final TextView curLocationTv;

  @NonNull
  public final TextView curLocationTv2;

  @NonNull
  public final TextView editTv;

  @NonNull
  public final TextView editTv2;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView nameTv2;

  @NonNull
  public final ImageView sexImg;

  @NonNull
  public final ImageView sexImg2;

  /**
   * Thirteen views are stored by position and ten of them are TextViews, so a subclass that swaps
   * two TextView arguments still compiles but fills the wrong fields; the parameter order here is
   * the contract.
   */
  public UserAstrolabeIntroLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView birthdayLocationTv, TextView birthdayLocationTv2, TextView birthdayTv, TextView birthdayTv2, ConstraintLayout clReport2, TextView curLocationTv, TextView curLocationTv2, TextView editTv, TextView editTv2, TextView nameTv, TextView nameTv2, ImageView sexImg, ImageView sexImg2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthdayLocationTv = birthdayLocationTv;
    this.birthdayLocationTv2 = birthdayLocationTv2;
    this.birthdayTv = birthdayTv;
    this.birthdayTv2 = birthdayTv2;
    this.clReport2 = clReport2;
    this.curLocationTv = curLocationTv;
    this.curLocationTv2 = curLocationTv2;
    this.editTv = editTv;
    this.editTv2 = editTv2;
    this.nameTv = nameTv;
    this.nameTv2 = nameTv2;
    this.sexImg = sexImg;
    this.sexImg2 = sexImg2;
  }

  @NonNull
  public static UserAstrolabeIntroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserAstrolabeIntroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the top view, and attachToRoot decides whether
    // the inflated tree is also added to it.
    return ViewDataBinding.<UserAstrolabeIntroLayoutBinding>inflateInternal(inflater, R.layout.f6, root, attachToRoot, component);
  }

  @NonNull
  public static UserAstrolabeIntroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserAstrolabeIntroLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserAstrolabeIntroLayoutBinding>inflateInternal(inflater, R.layout.f6, null, false, component);
  }

  public static UserAstrolabeIntroLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserAstrolabeIntroLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast from whatever binding the library maps to R.layout.f6 for this view.
    return (UserAstrolabeIntroLayoutBinding)bind(component, view, R.layout.f6);
  }
}
