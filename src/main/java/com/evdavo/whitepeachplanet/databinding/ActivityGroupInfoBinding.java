/*
 * Holds references to the views of layout R.layout.F. One of them, title, is a LayoutTitle2Binding
 * that wraps the views of an included layout rather than a single view. The static overloads work
 * as in the other bindings: the default-component forms forward to deprecated forms, which pass
 * the layout id to ViewDataBinding. ViewDataBinding then creates the concrete binding, whose
 * constructor call fills these fields once.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityGroupInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llManager;

  @NonNull
  public final LinearLayout llMember;

  /**
   * A nested binding, so its views are reached through its own fields and getRoot(), not directly
   * from this class.
   */
  @NonNull
  public final LayoutTitle2Binding title;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvManagerName;

  @NonNull
  public final TextView tvMemberName;

  /**
   * Assigns the ten references once. Callers must keep this order: five LinearLayout parameters
   * sit side by side, so swapping two would compile but wire the wrong views.
   */
  public ActivityGroupInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHead, LinearLayout llAll, LinearLayout llHead, LinearLayout llInfo,
      LinearLayout llManager, LinearLayout llMember, LayoutTitle2Binding title, TextView tvInfo,
      TextView tvManagerName, TextView tvMemberName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHead = ivHead;
    this.llAll = llAll;
    this.llHead = llHead;
    this.llInfo = llInfo;
    this.llManager = llManager;
    this.llMember = llMember;
    this.title = title;
    this.tvInfo = tvInfo;
    this.tvManagerName = tvManagerName;
    this.tvMemberName = tvMemberName;
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGroupInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.F through ViewDataBinding.inflateInternal, adding it to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.F, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view detached; the caller must add
    // binding.getRoot() itself.
    return ViewDataBinding.<ActivityGroupInfoBinding>inflateInternal(inflater, R.layout.F, null, false, component);
  }

  @Deprecated
  public static ActivityGroupInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from R.layout.F; the cast expects the binding class that
    // ViewDataBinding returns for that layout id.
    return (ActivityGroupInfoBinding)bind(component, view, R.layout.F);
  }
}
