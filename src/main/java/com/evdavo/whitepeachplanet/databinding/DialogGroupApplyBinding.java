/*
 * Declares the data-binding class for dialog layout R.layout.j2. It holds fifteen view fields, one
 * of which is a nested binding for an included line layout. Every static bind and inflate overload
 * funnels into ViewDataBinding's bind or inflateInternal with that layout id. The overloads
 * without a component argument supply DataBindingUtil's default component. The object those
 * helpers return is cast to this type; the constructor only stores the views it is handed.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.MoreTextView;

/**
 * This class cannot be instantiated directly. A subclass such as DialogGroupApplyBindingImpl
 * supplies invalidateAll, executeBindings and the other binding methods.
 */
public abstract class DialogGroupApplyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final EditText edit;

  @NonNull
  public final ImageView ivHead;

  /**
   * A binding of its own for the included line layout, not a View; its views are reached through
   * its fields.
   */
  @NonNull
  public final LineBinding line;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final MoreTextView tvGroupInfo;

  @NonNull
  public final MoreTextView tvInfo;

  @NonNull
  public final TextView tvInfoTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTeamAgreement;

  @NonNull
  public final TextView tvTeamTag;

  /**
   * _localFieldCount sizes the superclass's tracking of observed fields; the view arguments are
   * stored as given.
   */
  public DialogGroupApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkbox, EditText edit, ImageView ivHead, LineBinding line,
      LinearLayout linearLayout3, LinearLayout llAgreement, NestedScrollView nestedScrollView,
      TextView tvCancel, MoreTextView tvGroupInfo, MoreTextView tvInfo, TextView tvInfoTitle,
      TextView tvName, TextView tvSure, TextView tvTeamAgreement, TextView tvTeamTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.edit = edit;
    this.ivHead = ivHead;
    this.line = line;
    this.linearLayout3 = linearLayout3;
    this.llAgreement = llAgreement;
    this.nestedScrollView = nestedScrollView;
    this.tvCancel = tvCancel;
    this.tvGroupInfo = tvGroupInfo;
    this.tvInfo = tvInfo;
    this.tvInfoTitle = tvInfoTitle;
    this.tvName = tvName;
    this.tvSure = tvSure;
    this.tvTeamAgreement = tvTeamAgreement;
    this.tvTeamTag = tvTeamTag;
  }

  public static DialogGroupApplyBinding bind(@NonNull View view) {
    // Uses the component registered globally through DataBindingUtil, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGroupApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind receives the layout id so it can build the binding that matches view.
    return (DialogGroupApplyBinding)bind(component, view, R.layout.j2);
  }

  @NonNull
  public static DialogGroupApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGroupApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGroupApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, like the single-argument inflate except that the caller picks
    // the component.
    return inflate(inflater, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogGroupApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.j2 and binds it, returning a ViewDataBinding that is cast
    // here.
    return (DialogGroupApplyBinding)inflateInternal(inflater, R.layout.j2, root, attachToRoot, component);
  }
}
