/*
 * Declares the typed view fields for a data binding layout and the static entry points that create
 * a binding for it. Every inflate and bind overload funnels into ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout resource. The binding library returns a concrete
 * subclass for that layout, which is why each result is cast to this abstract type. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

public abstract class RefundActivityLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImg;

  @NonNull
  public final LinearLayout editLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final PlantToolBarLayout pblTop;

  @NonNull
  public final RecyclerView picRecyclerView;

  @NonNull
  public final TextView reasonTv;

  @NonNull
  public final AppCompatButton sureBtn;

  @NonNull
  public final TextView textNumTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView uploadTitleTv;

  /**
   * Called by the concrete subclass with views it has already located. _localFieldCount is the
   * number of observable fields that subclass tracks.
   */
  public RefundActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImg, LinearLayout editLayout, EditText editText, PlantToolBarLayout pblTop,
      RecyclerView picRecyclerView, TextView reasonTv, AppCompatButton sureBtn, TextView textNumTv,
      TextView titleTv, TextView uploadTitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.editLayout = editLayout;
    this.editText = editText;
    this.pblTop = pblTop;
    this.picRecyclerView = picRecyclerView;
    this.reasonTv = reasonTv;
    this.sureBtn = sureBtn;
    this.textNumTv = textNumTv;
    this.titleTv = titleTv;
    this.uploadTitleTv = uploadTitleTv;
  }

  @NonNull
  public static RefundActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater. When attachToRoot is true the layout is
    // added to root, and the returned binding still describes the inflated layout.
    return (RefundActivityLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.C5, root,
        attachToRoot, component);
  }

  @NonNull
  public static RefundActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RefundActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the root view gets no parent layout params until the caller adds it
    // somewhere.
    return (RefundActivityLayoutBinding) ViewDataBinding.inflateInternal(inflater, R.layout.C5, null,
        false, component);
  }

  public static RefundActivityLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefundActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view through its layout resource. The cast assumes the view was
    // inflated from this same layout.
    return (RefundActivityLayoutBinding) ViewDataBinding.bind(component, view, R.layout.C5);
  }
}
