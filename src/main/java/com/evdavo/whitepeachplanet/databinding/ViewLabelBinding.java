/*
 * Holds typed references to the six views of layout R.layout.v6: a check box, a plain view, an
 * image view, a constraint layout, a FadingEdgeRecyclerView and a title text view. Callers either
 * inflate the layout or bind a view that already exists. Each short overload fills in
 * DataBindingUtil.getDefaultComponent() and passes it to the matching @Deprecated overload. Those
 * overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id.
 * ViewLabelBindingImpl fills the fields.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.FadingEdgeRecyclerView;

public abstract class ViewLabelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox arrowImg;

  @NonNull
  public final View editBgView;

  @NonNull
  public final ImageView editImageView;

  @NonNull
  public final ConstraintLayout labelListLayout;

  @NonNull
  public final FadingEdgeRecyclerView labelRecyclerView;

  @NonNull
  public final TextView labelTitleTextView;

  /**
   * The parameter order here fixes the order in which a subclass must pass the views; the fields
   * are final and cannot be swapped later.
   */
  public ViewLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox arrowImg, View editBgView, ImageView editImageView,
      ConstraintLayout labelListLayout, FadingEdgeRecyclerView labelRecyclerView,
      TextView labelTitleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrowImg = arrowImg;
    this.editBgView = editBgView;
    this.editImageView = editImageView;
    this.labelListLayout = labelListLayout;
    this.labelRecyclerView = labelRecyclerView;
    this.labelTitleTextView = labelTitleTextView;
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil.getDefaultComponent() as the component and defers to the deprecated overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout params and the caller adds the returned
    // root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.v6, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ViewLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The tree is inflated with no parent and no attachment.
    return ViewDataBinding.inflateInternal(inflater, R.layout.v6, null, false, component);
  }

  public static ViewLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from R.layout.v6 for the cast to succeed.
    return (ViewLabelBinding)bind(component, view, R.layout.v6);
  }
}
