/*
 * Declares the typed view fields of the document list fragment layout and the static entry points
 * that create a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with layout K, and both bind overloads end in ViewDataBinding.bind with the same layout; the
 * shorter overloads fill in DataBindingUtil's default component. The root view has no field here,
 * and the concrete subclass supplies the nine views through the constructor in its parameter
 * order.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

public abstract class FragmentDocumentListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDocumentCreate;

  @NonNull
  public final AppCompatButton btnDocumentDelete;

  @NonNull
  public final AppCompatImageView ivDocumentSetting;

  @NonNull
  public final AppCompatImageView ivEditDocument;

  @NonNull
  public final AppCompatImageView ivMainDocument;

  @NonNull
  public final View llTopTitle;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvDocument;

  @NonNull
  public final PlantToolBarLayout tlTop;

  /**
   * Parameter order must match the casts in FragmentDocumentListBindingImpl; for example
   * btnDocumentCreate receives bindings[8], the slot of id r, and tlTop receives bindings[1], the
   * slot of id f2.
   */
  public FragmentDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnDocumentCreate, AppCompatButton btnDocumentDelete,
      AppCompatImageView ivDocumentSetting, AppCompatImageView ivEditDocument,
      AppCompatImageView ivMainDocument, View llTopTitle, PageRefreshLayout refresh,
      RecyclerView rvDocument, PlantToolBarLayout tlTop) {
    // The subclass passes 0 because the layout has no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDocumentCreate = btnDocumentCreate;
    this.btnDocumentDelete = btnDocumentDelete;
    this.ivDocumentSetting = ivDocumentSetting;
    this.ivEditDocument = ivEditDocument;
    this.ivMainDocument = ivMainDocument;
    this.llTopTitle = llTopTitle;
    this.refresh = refresh;
    this.rvDocument = rvDocument;
    this.tlTop = tlTop;
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FragmentDocumentListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.K, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentDocumentListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.K, null, false, bindingComponent);
  }

  /**
   * Binds an existing view hierarchy of layout K instead of inflating a new one.
   */
  public static FragmentDocumentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentListBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentDocumentListBinding)bind(bindingComponent, view, R.layout.K);
  }
}
