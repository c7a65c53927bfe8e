/*
 * Gives an activity typed access to the six views of the document-list layout. The static inflate
 * overloads build R.layout.activity_document_list through inflateInternal, and bind wraps a view
 * tree that already exists. Both routes end in a concrete subclass, whose constructor passes the
 * located views up to the constructor here. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its @Deprecated counterpart, so each pair shares one
 * body.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.evdavo.biz.R;

public abstract class ActivityDocumentListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnDocumentCreate;

  @NonNull
  public final AppCompatButton btnDocumentDelete;

  @NonNull
  public final AppCompatEditText etDocumentSearch;

  @NonNull
  public final AppCompatImageView ivSearchClear;

  @NonNull
  public final PageRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvDocument;

  /**
   * Each located view is kept in a final field. ViewDataBinding receives _localFieldCount, which
   * sets how many observable fields it tracks for this binding.
   */
  public ActivityDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnDocumentCreate, AppCompatButton btnDocumentDelete, AppCompatEditText etDocumentSearch, AppCompatImageView ivSearchClear, PageRefreshLayout refresh, RecyclerView rvDocument) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDocumentCreate = btnDocumentCreate;
    this.btnDocumentDelete = btnDocumentDelete;
    this.etDocumentSearch = etDocumentSearch;
    this.ivSearchClear = ivSearchClear;
    this.refresh = refresh;
    this.rvDocument = rvDocument;
  }

  @NonNull
  public static ActivityDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view to a parent itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDocumentListBinding>inflateInternal(inflater, R.layout.activity_document_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the usual entry point from an activity, where the inflated root becomes the content
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns the root view detached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivityDocumentListBinding>inflateInternal(inflater, R.layout.activity_document_list, null, false, component);
  }

  public static ActivityDocumentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDocumentListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.activity_document_list, because that
    // layout id selects which binding class the library builds.
    return (ActivityDocumentListBinding)bind(component, view, R.layout.activity_document_list);
  }
}
