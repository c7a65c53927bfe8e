/*
 * Abstract data binding class for layout R.layout.d that holds a save button, a RecyclerView, a
 * StateLayout, two text views and two DocumentInfoItemView views as final fields set by a subclass
 * constructor. The inflate overloads go through ViewDataBinding.inflateInternal with R.layout.d,
 * and bind goes through the library bind with the same id. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones, so each kind of call has one
 * path.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.DocumentInfoItemView;

public abstract class ActivityDocumentCreateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDocumentSave;

  @NonNull
  public final RecyclerView rvUserInfo;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final AppCompatTextView tvInfoTips;

  @NonNull
  public final AppCompatTextView tvRelationTips;

  @NonNull
  public final DocumentInfoItemView viewDst;

  @NonNull
  public final DocumentInfoItemView viewRelation;

  /**
   * In the implementation, stateLayout is the layout's root, taken from slot 0, while every other
   * view comes from a mapped id.
   */
  public ActivityDocumentCreateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnDocumentSave, RecyclerView rvUserInfo,
      StateLayout stateLayout, AppCompatTextView tvInfoTips, AppCompatTextView tvRelationTips,
      DocumentInfoItemView viewDst, DocumentInfoItemView viewRelation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDocumentSave = btnDocumentSave;
    this.rvUserInfo = rvUserInfo;
    this.stateLayout = stateLayout;
    this.tvInfoTips = tvInfoTips;
    this.tvRelationTips = tvRelationTips;
    this.viewDst = viewDst;
    this.viewRelation = viewRelation;
  }

  @NonNull
  public static ActivityDocumentCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component set on DataBindingUtil, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocumentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller adds the returned binding's root itself.
    return (ActivityDocumentCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.d, null, false, component);
  }

  @NonNull
  public static ActivityDocumentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocumentCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout as the other overloads; root also gives the inflated view its layout
    // parameters.
    return (ActivityDocumentCreateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.d, root, attachToRoot, component);
  }

  public static ActivityDocumentCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from R.layout.d.
    return (ActivityDocumentCreateBinding)bind(component, view, R.layout.d);
  }
}
