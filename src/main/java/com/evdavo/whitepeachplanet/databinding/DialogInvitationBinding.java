/*
 * Declares the abstract data-binding type for layout R.layout.l2, holding final references to one
 * AppCompatEditText, one AppCompatImageView and two AppCompatTextViews. Callers get an instance
 * through the static bind and inflate methods. Every shorter overload fills in
 * DataBindingUtil.getDefaultComponent() and ends in ViewDataBinding.bind or
 * ViewDataBinding.inflateInternal, whose result is cast to this type. A subclass constructor
 * supplies the four views, which then stay fixed for the life of the binding.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class DialogInvitationBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatEditText etInvitationCode;

  @NonNull
  public final AppCompatImageView tvClose;

  @NonNull
  public final AppCompatTextView tvInvitationSubmit;

  @NonNull
  public final AppCompatTextView tvInvitationTitle;

  /**
   * Hands the component, root and count of observed local fields to ViewDataBinding, then stores
   * the views. DialogInvitationBindingImpl passes 0 as that count, so no observable fields are
   * tracked.
   */
  public DialogInvitationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText etInvitationCode, AppCompatImageView tvClose,
      AppCompatTextView tvInvitationSubmit, AppCompatTextView tvInvitationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInvitationCode = etInvitationCode;
    this.tvClose = tvClose;
    this.tvInvitationSubmit = tvInvitationSubmit;
    this.tvInvitationTitle = tvInvitationTitle;
  }

  public static DialogInvitationBinding bind(@NonNull View view) {
    // Passes on the component from DataBindingUtil.getDefaultComponent(). The two-argument overload does the cast.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that is already inflated against R.layout.l2 and casts the returned
   * ViewDataBinding to this type.
   */
  @Deprecated
  public static DialogInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogInvitationBinding)ViewDataBinding.bind(component, view, R.layout.l2);
  }

  /**
   * Inflates R.layout.l2 through the library. A non-null root supplies layout parameters, and
   * attachToRoot decides whether the new view is added to it.
   */
  @Deprecated
  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogInvitationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.l2, root, attachToRoot, component);
  }

  /**
   * Uses no parent and no attach, so the root view's layout parameters are not resolved against
   * any container.
   */
  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogInvitationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.l2, null, false, component);
  }
}
