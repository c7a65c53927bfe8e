/*
 * Gives typed access to the seven views of layout R.layout.t0: a ConstraintLayout root, a gender
 * image, a delete check box and four text views. Each static factory passes that same layout id to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, so all of them yield a binding for the
 * same layout. The views reach the final fields only through the constructor, which a subclass
 * calls with views it has already found. The overloads without a component argument fill it in
 * with DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

/**
 * Abstract, so the fields are set only by a subclass passing views up through the constructor.
 */
public abstract class ViewDocumentCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivDocumentGender;

  @NonNull
  public final AppCompatCheckBox rbDocumentDelete;

  @NonNull
  public final AppCompatTextView tvDocumentBirthday;

  @NonNull
  public final AppCompatTextView tvDocumentName;

  @NonNull
  public final AppCompatTextView tvDocumentPlace;

  @NonNull
  public final AppCompatTextView tvDocumentRelation;

  /**
   * Stores the views exactly as passed, with no lookup or null check, so a subclass must supply
   * them in parameter order; _localFieldCount goes straight to ViewDataBinding.
   */
  public ViewDocumentCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clRoot, AppCompatImageView ivDocumentGender,
      AppCompatCheckBox rbDocumentDelete, AppCompatTextView tvDocumentBirthday,
      AppCompatTextView tvDocumentName, AppCompatTextView tvDocumentPlace,
      AppCompatTextView tvDocumentRelation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.ivDocumentGender = ivDocumentGender;
    this.rbDocumentDelete = rbDocumentDelete;
    this.tvDocumentBirthday = tvDocumentBirthday;
    this.tvDocumentName = tvDocumentName;
    this.tvDocumentPlace = tvDocumentPlace;
    this.tvDocumentRelation = tvDocumentRelation;
  }

  @NonNull
  public static ViewDocumentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false, so the returned root is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDocumentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.t0 under the given parent; with attachToRoot true the inflated root is
    // also added to that parent.
    return ViewDataBinding.<ViewDocumentCardBinding>inflateInternal(inflater, R.layout.t0, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDocumentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the overload above, with DataBindingUtil.getDefaultComponent() in place of an
    // explicit component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDocumentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so inflation never attaches the view to a parent.
    return ViewDataBinding.<ViewDocumentCardBinding>inflateInternal(inflater, R.layout.t0, null, false, component);
  }

  public static ViewDocumentCardBinding bind(@NonNull View view) {
    // For a view that already holds R.layout.t0, such as a recycled item view, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewDocumentCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns the general ViewDataBinding type for
    // R.layout.t0.
    return (ViewDocumentCardBinding)bind(component, view, R.layout.t0);
  }
}
