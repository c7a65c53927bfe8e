/*
 * Gives typed access to four views of layout R.layout.x5: three text views and a RecyclerView. The
 * binding is created by inflating that layout or attached to an existing tree from it. All
 * overloads end in a ViewDataBinding helper called with R.layout.x5, and the ones without a
 * component argument substitute DataBindingUtil.getDefaultComponent(). The constructor stores the
 * views it receives and nothing more.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;

public abstract class RefereeDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final RecyclerView refereeRv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tipsTv;

  /**
   * Parameters arrive in the order cancelTv, refereeRv, sureTv, tipsTv. refereeRv is stored as it
   * comes, and no adapter is attached to it here.
   */
  public RefereeDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelTv, RecyclerView refereeRv, TextView sureTv, TextView tipsTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.refereeRv = refereeRv;
    this.sureTv = sureTv;
    this.tipsTv = tipsTv;
  }

  @NonNull
  public static RefereeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefereeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.x5 and returns the binding created for that layout id.
    return ViewDataBinding.<RefereeDialogLayoutBinding>inflateInternal(inflater, R.layout.x5, root, attachToRoot, component);
  }

  @NonNull
  public static RefereeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RefereeDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root view has no layout parameters until something adds it.
    return ViewDataBinding.<RefereeDialogLayoutBinding>inflateInternal(inflater, R.layout.x5, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from R.layout.x5.
   */
  public static RefereeDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RefereeDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from R.layout.x5.
    return (RefereeDialogLayoutBinding)bind(component, view, R.layout.x5);
  }
}
