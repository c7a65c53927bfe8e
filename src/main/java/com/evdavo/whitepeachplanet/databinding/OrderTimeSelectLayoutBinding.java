/*
 * Holds typed references to the views of layout g5 and the static ways to create or attach them.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with g5, and every bind overload
 * ends in the inherited bind(component, view, layout id), so g5 is named in exactly three calls
 * that must agree. The constructor only stores views its caller has already found;
 * OrderTimeSelectLayoutBindingImpl finds them by id. The views form five parallel groups,
 * afternoon, beforeDawn, morning, night and noon, each with a RecyclerView, a title LinearLayout
 * and two TextViews, plus dayRv, a close image, a sure button, a title layout and left and right
 * text views.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Callers hold this abstract type, while OrderTimeSelectLayoutBindingImpl supplies the view lookup
 * and the rebinding steps.
 */
public abstract class OrderTimeSelectLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView afternoonSelectRv;

  @NonNull
  public final LinearLayout afternoonSelectTitleLayout;

  @NonNull
  public final TextView afternoonTimesTv;

  @NonNull
  public final TextView afternoonTv;

  @NonNull
  public final RecyclerView beforeDawnSelectRv;

  @NonNull
  public final LinearLayout beforeDawnSelectTitleLayout;

  @NonNull
  public final TextView beforeDawnTimesTv;

  @NonNull
  public final TextView beforeDawnTv;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final RecyclerView dayRv;

  @NonNull
  public final RecyclerView morningSelectRv;

  @NonNull
  public final LinearLayout morningSelectTitleLayout;

  @NonNull
  public final TextView morningTimesTv;

  @NonNull
  public final TextView morningTv;

  @NonNull
  public final RecyclerView nightSelectRv;

  @NonNull
  public final LinearLayout nightSelectTitleLayout;

  @NonNull
  public final TextView nightTimesTv;

  @NonNull
  public final TextView nightTv;

  @NonNull
  public final RecyclerView noonSelectRv;

  @NonNull
  public final LinearLayout noonSelectTitleLayout;

  @NonNull
  public final TextView noonTimesTv;

  @NonNull
  public final TextView noonTv;

  @NonNull
  public final LinearLayout selectTitleLayout;

  @NonNull
  public final AppCompatButton sureBtn;

  @NonNull
  public final TextView timeLeftTv;

  @NonNull
  public final TextView timeRightTv;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the shown
   * subclass passes 0. The 26 views are matched by position, so the subclass must pass them in
   * exactly this parameter order or views end up in the wrong fields.
   */
  public OrderTimeSelectLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView afternoonSelectRv, LinearLayout afternoonSelectTitleLayout,
      TextView afternoonTimesTv, TextView afternoonTv, RecyclerView beforeDawnSelectRv,
      LinearLayout beforeDawnSelectTitleLayout, TextView beforeDawnTimesTv, TextView beforeDawnTv,
      ImageView closeImageView, RecyclerView dayRv, RecyclerView morningSelectRv,
      LinearLayout morningSelectTitleLayout, TextView morningTimesTv, TextView morningTv,
      RecyclerView nightSelectRv, LinearLayout nightSelectTitleLayout, TextView nightTimesTv,
      TextView nightTv, RecyclerView noonSelectRv, LinearLayout noonSelectTitleLayout,
      TextView noonTimesTv, TextView noonTv, LinearLayout selectTitleLayout,
      AppCompatButton sureBtn, TextView timeLeftTv, TextView timeRightTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.afternoonSelectRv = afternoonSelectRv;
    this.afternoonSelectTitleLayout = afternoonSelectTitleLayout;
    this.afternoonTimesTv = afternoonTimesTv;
    this.afternoonTv = afternoonTv;
    this.beforeDawnSelectRv = beforeDawnSelectRv;
    this.beforeDawnSelectTitleLayout = beforeDawnSelectTitleLayout;
    this.beforeDawnTimesTv = beforeDawnTimesTv;
    this.beforeDawnTv = beforeDawnTv;
    this.closeImageView = closeImageView;
    this.dayRv = dayRv;
    this.morningSelectRv = morningSelectRv;
    this.morningSelectTitleLayout = morningSelectTitleLayout;
    this.morningTimesTv = morningTimesTv;
    this.morningTv = morningTv;
    this.nightSelectRv = nightSelectRv;
    this.nightSelectTitleLayout = nightSelectTitleLayout;
    this.nightTimesTv = nightTimesTv;
    this.nightTv = nightTv;
    this.noonSelectRv = noonSelectRv;
    this.noonSelectTitleLayout = noonSelectTitleLayout;
    this.noonTimesTv = noonTimesTv;
    this.noonTv = noonTv;
    this.selectTitleLayout = selectTitleLayout;
    this.sureBtn = sureBtn;
    this.timeLeftTv = timeLeftTv;
    this.timeRightTv = timeRightTv;
  }

  @NonNull
  public static OrderTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component from DataBindingUtil, which may be null, and goes through the
    // two-argument overload, so the tree is inflated with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // tree is also added to root, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OrderTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates g5 through DataBindingUtil, which creates the binding registered
    // for that layout; the result comes back typed as this class.
    return ViewDataBinding.inflateInternal(inflater, R.layout.g5, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static OrderTimeSelectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false, so the returned tree
    // gets no layout parameters from a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.g5, null, false, component);
  }

  public static OrderTimeSelectLayoutBinding bind(@NonNull View view) {
    // For a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderTimeSelectLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind for layout g5 and casts the result, so view is expected
    // to be the root of an inflated g5 tree.
    return (OrderTimeSelectLayoutBinding)bind(component, view, R.layout.g5);
  }
}
