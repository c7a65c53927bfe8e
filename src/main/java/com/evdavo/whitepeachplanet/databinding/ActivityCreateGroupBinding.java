/*
 * Declares the typed fields for layout R.layout.x, with static bind and inflate entry points that
 * resolve to ViewDataBinding.bind or inflateInternal for that layout ID. Most fields are views,
 * but title and viewSuccess hold bindings of included layouts rather than views, and tvSend is the
 * app's own CountdownView. All fields are final and are assigned once, in the single constructor
 * that the concrete subclass calls with views taken from its slot array.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.CountdownView;

public abstract class ActivityCreateGroupBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llGroupName;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llId;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llTag;

  /**
   * This field holds a nested binding rather than a view, so reach the included views through its
   * own fields, for example title's root view.
   */
  @NonNull
  public final LayoutTitle2Binding title;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPhoneNum;

  /**
   * Typed as CountdownView, so the subclass cast fails unless the layout element at this position
   * is that class.
   */
  @NonNull
  public final CountdownView tvSend;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTeamAgreement;

  /**
   * Like title, this is a binding of an included layout. The subclass builds it with
   * LayoutCreateGroupSuccessBinding.bind from the included root view.
   */
  @NonNull
  public final LayoutCreateGroupSuccessBinding viewSuccess;

  /**
   * There are nineteen arguments after _localFieldCount, assigned in declaration order. Adding a
   * field means changing both this signature and the subclass super call at the same position.
   */
  public ActivityCreateGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, EditText etCode, ImageView ivHead, LinearLayout llAll,
      LinearLayout llGroupName, LinearLayout llHead, LinearLayout llId, LinearLayout llName,
      LinearLayout llTag, LayoutTitle2Binding title, TextView tvGroupName, TextView tvId,
      TextView tvName, TextView tvNext, TextView tvPhoneNum, CountdownView tvSend, TextView tvTag,
      TextView tvTeamAgreement, LayoutCreateGroupSuccessBinding viewSuccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.etCode = etCode;
    this.ivHead = ivHead;
    this.llAll = llAll;
    this.llGroupName = llGroupName;
    this.llHead = llHead;
    this.llId = llId;
    this.llName = llName;
    this.llTag = llTag;
    this.title = title;
    this.tvGroupName = tvGroupName;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvNext = tvNext;
    this.tvPhoneNum = tvPhoneNum;
    this.tvSend = tvSend;
    this.tvTag = tvTag;
    this.tvTeamAgreement = tvTeamAgreement;
    this.viewSuccess = viewSuccess;
  }

  /**
   * Wraps an existing view that was inflated from layout x, using the default component.
   */
  public static ActivityCreateGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the bound result to this type, so the view must come from layout x.
    return (ActivityCreateGroupBinding)bind(component, view, R.layout.x);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout x and returns the binding created for it.
    return (ActivityCreateGroupBinding)inflateInternal(inflater, R.layout.x, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the returned root is detached and has no parent layout
    // parameters.
    return (ActivityCreateGroupBinding)inflateInternal(inflater, R.layout.x, null, false, component);
  }
}
