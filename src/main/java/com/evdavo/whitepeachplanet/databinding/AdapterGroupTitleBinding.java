/*
 * Gives typed access to four views of layout R.layout.f1: the clPart container, two image views
 * and the tvName text view. It declares no bindable variable and no setter, so callers set content
 * directly on these fields. Every static inflate and bind method ends in ViewDataBinding's
 * inflateInternal or bind for layout f1.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

/**
 * Abstract, so the subclass supplies the view lookup and rebind logic while callers depend only on
 * these fields and factories.
 */
public abstract class AdapterGroupTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPart;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivTriangle;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Only stores the references; the subclass passes them in already found by id, with a local
   * field count of 0.
   */
  public AdapterGroupTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPart, ImageView ivStar, ImageView ivTriangle, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPart = clPart;
    this.ivStar = ivStar;
    this.ivTriangle = ivTriangle;
    this.tvName = tvName;
  }

  @NonNull
  public static AdapterGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent() as the component for the default inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterGroupTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the returned root is detached, and the caller adds it to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<AdapterGroupTitleBinding>inflateInternal(inflater, R.layout.f1, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterGroupTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, like the single-argument overload but with an
    // explicit component.
    return ViewDataBinding.<AdapterGroupTitleBinding>inflateInternal(inflater, R.layout.f1, null, false, component);
  }

  @NonNull
  public static AdapterGroupTitleBinding bind(@NonNull View view) {
    // The view must be the root of an inflated f1 layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterGroupTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the binding made for the view is of this type.
    return (AdapterGroupTitleBinding)bind(component, view, R.layout.f1);
  }
}
