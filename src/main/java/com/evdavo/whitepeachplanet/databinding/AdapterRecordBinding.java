/*
 * Binds one adapter_record row to a DocumentEntityItem and exposes its sixteen views. Among them
 * are a swipe menu layout, a checkbox, two RecyclerViews, and several texts and images. The item
 * sits in a bindable field; a subclass must write it through the abstract setData, and getData
 * reads it back. Rows come from inflating R.layout.adapter_record, with the short overloads adding
 * the default binding component, or from binding a view already inflated from that layout.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem;
import com.evdavo.whitepeachplanet.view.SwipeMenuLayout;

public abstract class AdapterRecordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final ImageView ivConstellation;

  @NonNull
  public final ImageView ivLevel;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llBtn;

  /**
   * Neither list is given an adapter or layout manager here, so whoever uses the row must set both
   * before the list can show items.
   */
  @NonNull
  public final RecyclerView recyclerviewConstellation;

  @NonNull
  public final RecyclerView recyclerviewTag;

  @NonNull
  public final SwipeMenuLayout swipeMenuLayout;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDeleteBig;

  @NonNull
  public final TextView tvInfoSource;

  @NonNull
  public final TextView tvLetter;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTop;

  /**
   * Holds the last item given to setData, which may be null; getData returns this same reference.
   */
  @Bindable
  protected DocumentEntityItem mData;

  /**
   * The sixteen views arrive in the order of the fields above and are stored one to one. No
   * listener, text or visibility is set here.
   */
  public AdapterRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, ImageView ivConstellation, ImageView ivLevel, ImageView ivSex,
      LinearLayout llAll, LinearLayout llBtn, RecyclerView recyclerviewConstellation,
      RecyclerView recyclerviewTag, SwipeMenuLayout swipeMenuLayout, TextView tvDelete,
      TextView tvDeleteBig, TextView tvInfoSource, TextView tvLetter, TextView tvModify,
      TextView tvName, TextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.ivConstellation = ivConstellation;
    this.ivLevel = ivLevel;
    this.ivSex = ivSex;
    this.llAll = llAll;
    this.llBtn = llBtn;
    this.recyclerviewConstellation = recyclerviewConstellation;
    this.recyclerviewTag = recyclerviewTag;
    this.swipeMenuLayout = swipeMenuLayout;
    this.tvDelete = tvDelete;
    this.tvDeleteBig = tvDeleteBig;
    this.tvInfoSource = tvInfoSource;
    this.tvLetter = tvLetter;
    this.tvModify = tvModify;
    this.tvName = tvName;
    this.tvTop = tvTop;
  }

  public abstract void setData(@Nullable DocumentEntityItem data);

  @Nullable
  public DocumentEntityItem getData() {
    return mData;
  }

  @NonNull
  public static AdapterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdapterRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdapterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterRecordBinding>inflateInternal(inflater, R.layout.adapter_record, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static AdapterRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attach, the row comes back detached, so its root layout_ attributes
    // have no parent to resolve against.
    return ViewDataBinding.<AdapterRecordBinding>inflateInternal(inflater, R.layout.adapter_record, null, false, component);
  }

  public static AdapterRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a plain ViewDataBinding, so the result is cast to this row type.
    return (AdapterRecordBinding)bind(component, view, R.layout.adapter_record);
  }
}
