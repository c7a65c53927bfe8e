/*
 * Declares one public final handle for each view with an id in layout R.layout.G, plus the title
 * include as a LayoutTitle2Binding, and the static entry points that produce a bound instance.
 * Each inflate or bind overload without a component argument forwards DataBindingUtil's default
 * component to a deprecated overload. That overload hands R.layout.G to ViewDataBinding, so the
 * concrete subclass is built and fills these fields through the constructor. The fields are set
 * once and never reassigned.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.GroupChartView;
import com.evdavo.whitepeachplanet.view.SwitchButton;

public abstract class ActivityGroupManagerBinding extends ViewDataBinding {
  @NonNull
  public final GroupChartView groupChartView;

  @NonNull
  public final LinearLayout llAddMode;

  @NonNull
  public final LinearLayout llAddNotify;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llApproval;

  @NonNull
  public final LinearLayout llChartAll;

  @NonNull
  public final LinearLayout llExit;

  @NonNull
  public final LinearLayout llForbid;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llInfoAll;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llPart;

  @NonNull
  public final SwitchButton sbAdd;

  @NonNull
  public final SwitchButton sbComment;

  @NonNull
  public final SwitchButton sbComplaint;

  @NonNull
  public final SwitchButton sbGroup;

  /**
   * Unlike the other fields this holds a nested binding, giving access to the included title
   * layout's own views.
   */
  @NonNull
  public final LayoutTitle2Binding title;

  @NonNull
  public final TextView tvApprovalNum;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvForbid;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvName;

  /**
   * Called by the generated subclass with views already cast from its bindings array;
   * _localFieldCount is the number of observables the base class tracks, and the subclass passes
   * 0.
   */
  public ActivityGroupManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GroupChartView groupChartView, LinearLayout llAddMode, LinearLayout llAddNotify,
      LinearLayout llAll, LinearLayout llApproval, LinearLayout llChartAll, LinearLayout llExit,
      LinearLayout llForbid, LinearLayout llInfo, LinearLayout llInfoAll, LinearLayout llMember,
      LinearLayout llPart, SwitchButton sbAdd, SwitchButton sbComment, SwitchButton sbComplaint,
      SwitchButton sbGroup, LayoutTitle2Binding title, TextView tvApprovalNum, TextView tvExit,
      TextView tvForbid, TextView tvGroupName, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupChartView = groupChartView;
    this.llAddMode = llAddMode;
    this.llAddNotify = llAddNotify;
    this.llAll = llAll;
    this.llApproval = llApproval;
    this.llChartAll = llChartAll;
    this.llExit = llExit;
    this.llForbid = llForbid;
    this.llInfo = llInfo;
    this.llInfoAll = llInfoAll;
    this.llMember = llMember;
    this.llPart = llPart;
    this.sbAdd = sbAdd;
    this.sbComment = sbComment;
    this.sbComplaint = sbComplaint;
    this.sbGroup = sbGroup;
    this.title = title;
    this.tvApprovalNum = tvApprovalNum;
    this.tvExit = tvExit;
    this.tvForbid = tvForbid;
    this.tvGroupName = tvGroupName;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupManagerBinding>inflateInternal(inflater, R.layout.G, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGroupManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupManagerBinding>inflateInternal(inflater, R.layout.G, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from R.layout.G without inflating it again.
   */
  public static ActivityGroupManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityGroupManagerBinding)bind(component, view, R.layout.G);
  }
}
