/*
 * Abstract data binding class for layout R.layout.c that exposes eight views: two LinearLayouts,
 * an EditText, a RecyclerView and four TextViews. A subclass passes them to the constructor in
 * field order, which differs from the order of the mapped array. The inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.c, and the bind overloads reach the library bind
 * with the same id. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.biz.R;

public abstract class ActivityComplaintContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView content;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView recyclerViewPicture;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvNum;

  /**
   * Parameters follow field order, not slot order: the implementation maps slot 3 to content and
   * slot 1 to llAll, so reordering them here means reordering its casts too.
   */
  public ActivityComplaintContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView content, EditText input, LinearLayout llAll,
      LinearLayout llSuccess, TextView name, RecyclerView recyclerViewPicture, TextView tvNext,
      TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.input = input;
    this.llAll = llAll;
    this.llSuccess = llSuccess;
    this.name = name;
    this.recyclerViewPicture = recyclerViewPicture;
    this.tvNext = tvNext;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityComplaintContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComplaintContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return (ActivityComplaintContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.c, null, false, component);
  }

  @NonNull
  public static ActivityComplaintContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityComplaintContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters even when attachToRoot is false.
    return (ActivityComplaintContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.c, root, attachToRoot, component);
  }

  public static ActivityComplaintContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // component may be null; the one-argument bind passes the default component instead.
    return (ActivityComplaintContentBinding)bind(component, view, R.layout.c);
  }
}
