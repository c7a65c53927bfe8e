/*
 * Declares the typed handle for a message setting layout built around radio options. Its public
 * final fields hold a RadioGroup, three RadioButton fields, a tips AppCompatTextView, a plain View
 * and the included title binding. Static inflate methods create the tree from R.layout.b0, and
 * bind methods wrap an existing tree. The overloads without a component fill in DataBindingUtil's
 * default and forward to the deprecated variants.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityMessageSettingRightBinding extends ViewDataBinding {
  /**
   * Kept as a RadioGroup, so the checked option can be read or set through the group's own
   * methods.
   */
  @NonNull
  public final RadioGroup rgGroup;

  /**
   * This is a binding for the included title layout, not a view.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMessageRemindTips;

  @NonNull
  public final RadioButton tvMessageRightAll;

  @NonNull
  public final RadioButton tvMessageRightFellow;

  @NonNull
  public final RadioButton tvMessageRightNone;

  /**
   * A plain View with no widget type; cast it before making widget-specific calls.
   */
  @NonNull
  public final View viewMessageTips;

  /**
   * Arguments follow the field order, so any subclass must pass each view in that same position.
   */
  public ActivityMessageSettingRightBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RadioGroup rgGroup, LayoutTitleBinding title,
      AppCompatTextView tvMessageRemindTips, RadioButton tvMessageRightAll,
      RadioButton tvMessageRightFellow, RadioButton tvMessageRightNone, View viewMessageTips) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgGroup = rgGroup;
    this.title = title;
    this.tvMessageRemindTips = tvMessageRemindTips;
    this.tvMessageRightAll = tvMessageRightAll;
    this.tvMessageRightFellow = tvMessageRightFellow;
    this.tvMessageRightNone = tvMessageRightNone;
    this.viewMessageTips = viewMessageTips;
  }

  @NonNull
  public static ActivityMessageSettingRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageSettingRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageSettingRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageSettingRightBinding>inflateInternal(inflater, R.layout.b0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMessageSettingRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the tree with no parent and leaves it unattached.
    return ViewDataBinding.<ActivityMessageSettingRightBinding>inflateInternal(inflater, R.layout.b0, null, false, component);
  }

  public static ActivityMessageSettingRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageSettingRightBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the lookup for R.layout.b0 producing this binding type.
    return (ActivityMessageSettingRightBinding)bind(component, view, R.layout.b0);
  }
}
