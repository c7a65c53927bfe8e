/*
 * Gives typed access to the views of one layout: two check boxes with their two container rows, a
 * text input, a count text view and the binding of an included title bar. A caller gets an
 * instance in one of two ways: inflate the layout with an inflate overload, or wrap an already
 * inflated root with bind. Overloads without a component argument fill in DataBindingUtil's
 * default component and forward. Every path ends in a ViewDataBinding helper given the same layout
 * id, R.layout.V.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityMemberAddBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAdd;

  @NonNull
  public final CheckBox cbCheck;

  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llCheck;

  /**
   * Holds a nested binding object rather than a View, so the title bar's own views are reached
   * through it.
   */
  @NonNull
  public final LayoutTitle2Binding title;

  @NonNull
  public final TextView tvNum;

  /**
   * The views arrive already located and are assigned once; _localFieldCount goes to the
   * superclass as the number of observed fields the subclass tracks.
   */
  public ActivityMemberAddBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAdd, CheckBox cbCheck, EditText input, LinearLayout llAdd, LinearLayout llCheck, LayoutTitle2Binding title, TextView tvNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAdd = cbAdd;
    this.cbCheck = cbCheck;
    this.input = input;
    this.llAdd = llAdd;
    this.llCheck = llCheck;
    this.title = title;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ActivityMemberAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the process-wide default binding component, which stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberAddBinding>inflateInternal(inflater, R.layout.V, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a root view that is not added to any parent.
    return ViewDataBinding.<ActivityMemberAddBinding>inflateInternal(inflater, R.layout.V, null, false, component);
  }

  public static ActivityMemberAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view is the root of this layout, because the lookup is keyed by
    // this layout id.
    return (ActivityMemberAddBinding)bind(component, view, R.layout.V);
  }
}
