/*
 * Declares the typed handle for the message settings layout. Its public final fields hold two
 * SwitchButton toggles, eleven AppCompatTextView labels and values, three plain View elements and
 * the included title binding. The constructor only stores what it is given and passes the local
 * field count to the base class; it looks nothing up. Static inflate methods create the tree from
 * R.layout.a0, and bind methods wrap an existing one. The overloads without a component supply
 * DataBindingUtil's default and forward to the deprecated overloads that do the work.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.SwitchButton;

public abstract class ActivityMessageSettingBinding extends ViewDataBinding {
  /**
   * Both toggles use the app's own SwitchButton view type rather than a platform switch.
   */
  @NonNull
  public final com.evdavo.whitepeachplanet.view.SwitchButton swMessageReceive;

  @NonNull
  public final com.evdavo.whitepeachplanet.view.SwitchButton swMessageRemind;

  /**
   * This is a binding object for the included title layout, not a view; reach its views through
   * its own fields.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMessageAt;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMessageAtValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMessageBlackList;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMessageLike;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMessageLikeValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMessageReceive;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMessageRemind;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMessageRemindTips;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMessageReply;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMessageReplyValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvMessageRightTips;

  /**
   * These three are typed only as View, so widget-specific calls need a cast.
   */
  @NonNull
  public final View viewMessageBlackList;

  @NonNull
  public final View viewMessageRemind;

  @NonNull
  public final View viewMessageRight;

  /**
   * Arguments follow the alphabetical field order, so a subclass must pass each view in its
   * matching position or fields receive the wrong views.
   */
  public ActivityMessageSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchButton swMessageReceive, SwitchButton swMessageRemind,
      LayoutTitleBinding title, AppCompatTextView tvMessageAt, AppCompatTextView tvMessageAtValue,
      AppCompatTextView tvMessageBlackList, AppCompatTextView tvMessageLike,
      AppCompatTextView tvMessageLikeValue, AppCompatTextView tvMessageReceive,
      AppCompatTextView tvMessageRemind, AppCompatTextView tvMessageRemindTips,
      AppCompatTextView tvMessageReply, AppCompatTextView tvMessageReplyValue,
      AppCompatTextView tvMessageRightTips, View viewMessageBlackList, View viewMessageRemind,
      View viewMessageRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swMessageReceive = swMessageReceive;
    this.swMessageRemind = swMessageRemind;
    this.title = title;
    this.tvMessageAt = tvMessageAt;
    this.tvMessageAtValue = tvMessageAtValue;
    this.tvMessageBlackList = tvMessageBlackList;
    this.tvMessageLike = tvMessageLike;
    this.tvMessageLikeValue = tvMessageLikeValue;
    this.tvMessageReceive = tvMessageReceive;
    this.tvMessageRemind = tvMessageRemind;
    this.tvMessageRemindTips = tvMessageRemindTips;
    this.tvMessageReply = tvMessageReply;
    this.tvMessageReplyValue = tvMessageReplyValue;
    this.tvMessageRightTips = tvMessageRightTips;
    this.viewMessageBlackList = viewMessageBlackList;
    this.viewMessageRemind = viewMessageRemind;
    this.viewMessageRight = viewMessageRight;
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass straight through; with attachToRoot false, the root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageSettingBinding>inflateInternal(inflater, R.layout.a0, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Creates the view tree with no parent and leaves it unattached.
    return ViewDataBinding.<ActivityMessageSettingBinding>inflateInternal(inflater, R.layout.a0, null, false, component);
  }

  public static ActivityMessageSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup for R.layout.a0 producing this binding type.
    return (ActivityMessageSettingBinding)bind(component, view, R.layout.a0);
  }
}
