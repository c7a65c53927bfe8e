/*
 * Declares the data-binding holder for the item_ai_record_select layout, which exposes the record
 * row's sex icon, name, relation, birth place, birth date and select button. Every inflate
 * overload funnels into ViewDataBinding.inflateInternal with this layout ID, and bind into
 * ViewDataBinding.bind. The views themselves are resolved by the concrete subclass, which passes
 * them to the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class ItemAiRecordSelectBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final TextView tvBirthDate;

  @NonNull
  public final TextView tvBirthPlace;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final ShapeTextView tvRelation;

  @NonNull
  public final ShapeTextView tvSelect;

  /**
   * The _localFieldCount argument is forwarded to ViewDataBinding as the number of observed local
   * fields.
   */
  public ItemAiRecordSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSex, TextView tvBirthDate, TextView tvBirthPlace, TextView tvRecordName,
      ShapeTextView tvRelation, ShapeTextView tvSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSex = ivSex;
    this.tvBirthDate = tvBirthDate;
    this.tvBirthPlace = tvBirthPlace;
    this.tvRecordName = tvRecordName;
    this.tvRelation = tvRelation;
    this.tvSelect = tvSelect;
  }

  /**
   * Uses DataBindingUtil's default component, so custom binding adapters set there also apply to
   * this layout.
   */
  @NonNull
  public static ItemAiRecordSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemAiRecordSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout ID and attach flag straight to inflateInternal, which decides attachment and
   * creates the binding instance.
   */
  @NonNull
  @Deprecated
  public static ItemAiRecordSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_record_select, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemAiRecordSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false: the row is
    // inflated without a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_ai_record_select, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component.
   */
  public static ItemAiRecordSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiRecordSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this abstract type, so the view must come from item_ai_record_select.
    return (ItemAiRecordSelectBinding)bind(component, view, R.layout.item_ai_record_select);
  }
}
