/*
 * Holds direct references to the nine views of layout R.layout.A3: six LinearLayouts, two
 * TextViews and a LineChart. It also supplies static inflate and bind entry points. The
 * constructor only stores the views it is given; a subclass finds them and passes them in. The
 * overloads without a component use DataBindingUtil's default component and forward to the ones
 * that take it, which call inflateInternal or bind with R.layout.A3.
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
import com.github.mikephil.charting.charts.LineChart;

public abstract class GroupLinechatLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activeMemberLayout;

  @NonNull
  public final LinearLayout addMemberLayout;

  @NonNull
  public final LinearLayout browseMemberLayout;

  @NonNull
  public final LineChart chartview;

  @NonNull
  public final LinearLayout discussLayout;

  @NonNull
  public final LinearLayout exitMemberLayout;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final TextView weekTv;

  /**
   * Each field is final and set once here. The view arguments are assigned to the field of the
   * same name, so a subclass must pass them in exactly this parameter order.
   */
  public GroupLinechatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout activeMemberLayout, LinearLayout addMemberLayout, LinearLayout browseMemberLayout, LineChart chartview, LinearLayout discussLayout, LinearLayout exitMemberLayout, TextView monthTv, LinearLayout replyLayout, TextView weekTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeMemberLayout = activeMemberLayout;
    this.addMemberLayout = addMemberLayout;
    this.browseMemberLayout = browseMemberLayout;
    this.chartview = chartview;
    this.discussLayout = discussLayout;
    this.exitMemberLayout = exitMemberLayout;
    this.monthTv = monthTv;
    this.replyLayout = replyLayout;
    this.weekTv = weekTv;
  }

  @NonNull
  public static GroupLinechatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupLinechatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<GroupLinechatLayoutBinding>inflateInternal(inflater, R.layout.A3, root, attachToRoot, component);
  }

  @NonNull
  public static GroupLinechatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static GroupLinechatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false. The root's layout attributes are therefore
    // not applied against a parent, and the view is left for the caller to attach.
    return ViewDataBinding.<GroupLinechatLayoutBinding>inflateInternal(inflater, R.layout.A3, null, false, component);
  }

  public static GroupLinechatLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupLinechatLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // R.layout.A3 tells the binder which binding class to build for the existing view hierarchy.
    return (GroupLinechatLayoutBinding)bind(component, view, R.layout.A3);
  }
}
