/*
 * Exposes typed references to the nine views of layout R.layout.c and the static ways to get a
 * binding for it. inflate builds the view tree from that layout, and bind wraps a tree that is
 * already inflated. Every inflate path ends in ViewDataBinding.inflateInternal with R.layout.c,
 * and every bind path ends in the base bind with the same id, so the data binding runtime returns
 * the concrete subclass that fills the fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and otherwise behave the same.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityArticle1Binding extends ViewDataBinding {

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final PlantToolBarLayout pblTop;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views are stored exactly as passed, so a subclass must supply them in this parameter
   * order. _localFieldCount goes to ViewDataBinding as the number of observed fields, and
   * ActivityArticle1BindingImpl sets it to 0.
   */
  public ActivityArticle1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLeft, LinearLayout llBack, PlantToolBarLayout pblTop,
      RecyclerView recyclerview, RelativeLayout rlTitle, SmartRefreshLayout smart, TextView tvLeft,
      TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLeft = imgLeft;
    this.llBack = llBack;
    this.pblTop = pblTop;
    this.recyclerview = recyclerview;
    this.rlTitle = rlTitle;
    this.smart = smart;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityArticle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArticle1Binding>inflateInternal(inflater, R.layout.c, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArticle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityArticle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is unattached and has no parent
    // layout parameters.
    return ViewDataBinding.<ActivityArticle1Binding>inflateInternal(inflater, R.layout.c, null, false, component);
  }

  public static ActivityArticle1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArticle1Binding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks the binding up by R.layout.c, so the view given should be the root of a
    // tree inflated from that layout.
    return (ActivityArticle1Binding)bind(component, view, R.layout.c);
  }
}
