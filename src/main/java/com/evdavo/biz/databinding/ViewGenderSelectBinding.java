/*
 * Holds final references to the eight views of layout R.layout.x0: for each of female and male,
 * two images, a text label and a plain View. It also offers static factories to inflate that
 * layout or bind an existing root. Inflate paths go to ViewDataBinding.inflateInternal and bind
 * paths to ViewDataBinding.bind, both keyed by R.layout.x0. The default-component overloads
 * delegate to the @Deprecated variants that take a component.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public abstract class ViewGenderSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivGenderFemale;

  @NonNull
  public final AppCompatImageView ivGenderFemaleHead;

  @NonNull
  public final AppCompatImageView ivGenderMale;

  @NonNull
  public final AppCompatImageView ivGenderMaleHead;

  @NonNull
  public final AppCompatTextView tvGenderFemale;

  @NonNull
  public final AppCompatTextView tvGenderMale;

  @NonNull
  public final View viewFemale;

  @NonNull
  public final View viewMale;

  public ViewGenderSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivGenderFemale, AppCompatImageView ivGenderFemaleHead,
      AppCompatImageView ivGenderMale, AppCompatImageView ivGenderMaleHead,
      AppCompatTextView tvGenderFemale, AppCompatTextView tvGenderMale, View viewFemale,
      View viewMale) {
    // _localFieldCount sizes the base class's observable slots; the fields below are assigned once
    // here.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGenderFemale = ivGenderFemale;
    this.ivGenderFemaleHead = ivGenderFemaleHead;
    this.ivGenderMale = ivGenderMale;
    this.ivGenderMaleHead = ivGenderMaleHead;
    this.tvGenderFemale = tvGenderFemale;
    this.tvGenderMale = tvGenderMale;
    this.viewFemale = viewFemale;
    this.viewMale = viewMale;
  }

  @NonNull
  public static ViewGenderSelectBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateViewWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewGenderSelectBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default component, so this method and inflateView differ only in whether a parent
    // is supplied.
    return inflateViewWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGenderSelectBinding inflateViewWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // With attachToParent false, a non-null parent is still used for the root's layout parameters,
    // but the root is not added to it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.x0, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ViewGenderSelectBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.x0, null, false, component);
  }

  /**
   * view must be the root of an R.layout.x0 hierarchy because the lookup below is keyed by that
   * layout ID.
   */
  public static ViewGenderSelectBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGenderSelectBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (ViewGenderSelectBinding)bind(component, view, R.layout.x0);
  }
}
