/*
 * Holds typed references to the sixteen id-bearing views of R.layout.drawer_view_layout and offers
 * static factories that inflate that layout or bind its existing root. The inflate and bind
 * overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * component-taking versions, which call ViewDataBinding.inflateInternal or bind with the layout
 * id. The concrete subclass maps the views by id, casts them and hands them to the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.CoordinatorNestedScrollView;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import evdavo.taobaibai.base.widget.RCImageView;

/**
 * One field per id-bearing view of R.layout.drawer_view_layout. Constructor parameters run alphabetically by field
 * name, which is not the slot order used in DrawerViewLayoutBindingImpl.
 */
public abstract class DrawerViewLayoutBinding extends ViewDataBinding {
  /**
   * Filled from slot 7 of the subclass's array, the view with R.id.n3; like every field here, it
   * is non-null only while the layout keeps the view with that id.
   */
  @NonNull
  public final AppCompatTextView emptyTip;

  @NonNull
  public final AppCompatTextView headDate;

  @NonNull
  public final AppCompatTextView headTitle;

  @NonNull
  public final LinearLayout headView;

  /**
   * Slot 1, the view with R.id.l5, cast to RCImageView.
   */
  @NonNull
  public final RCImageView imgHead;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llLoginInfo;

  @NonNull
  public final ShapeLinearLayout llMsg;

  @NonNull
  public final ShapeLinearLayout llSet;

  @NonNull
  public final LinearLayout llUserInfo;

  /**
   * Slot 3, the view with R.id.Od.
   */
  @NonNull
  public final CoordinatorNestedScrollView nsvView;

  @NonNull
  public final RecyclerView rvHistoryConversation;

  @NonNull
  public final RecyclerView rvMenu;

  /**
   * Slot 2, the view with R.id.Sh, a SmartRefreshLayout.
   */
  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final AppCompatTextView tvHistoryConversation;

  @NonNull
  public final AppCompatTextView tvNickname;

  /**
   * Argument order must match the cast order in the subclass. Two arguments of the same type
   * swapped, such as headDate and headTitle or llMsg and llSet, would still compile but wire the
   * wrong views into the fields.
   */
  public DrawerViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView emptyTip, AppCompatTextView headDate, AppCompatTextView headTitle,
      LinearLayout headView, RCImageView imgHead, ImageView ivAvatar, LinearLayout llLoginInfo,
      ShapeLinearLayout llMsg, ShapeLinearLayout llSet, LinearLayout llUserInfo,
      CoordinatorNestedScrollView nsvView, RecyclerView rvHistoryConversation, RecyclerView rvMenu,
      SmartRefreshLayout smart, AppCompatTextView tvHistoryConversation,
      AppCompatTextView tvNickname) {
    // The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTip = emptyTip;
    this.headDate = headDate;
    this.headTitle = headTitle;
    this.headView = headView;
    this.imgHead = imgHead;
    this.ivAvatar = ivAvatar;
    this.llLoginInfo = llLoginInfo;
    this.llMsg = llMsg;
    this.llSet = llSet;
    this.llUserInfo = llUserInfo;
    this.nsvView = nsvView;
    this.rvHistoryConversation = rvHistoryConversation;
    this.rvMenu = rvMenu;
    this.smart = smart;
    this.tvHistoryConversation = tvHistoryConversation;
    this.tvNickname = tvNickname;
  }

  @NonNull
  public static DrawerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil.getDefaultComponent() as the component. All overloads inflate or bind R.layout.drawer_view_layout and
    // must stay on the same resource.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent through the deprecated two-argument overload.
   */
  @NonNull
  public static DrawerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<DrawerViewLayoutBinding>inflateInternal(inflater, R.layout.drawer_view_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DrawerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so layout parameters from the root element of R.layout.drawer_view_layout are not
    // resolved against a parent.
    return ViewDataBinding.<DrawerViewLayoutBinding>inflateInternal(inflater, R.layout.drawer_view_layout, null, false, component);
  }

  public static DrawerViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawerViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of R.layout.drawer_view_layout.
    return (DrawerViewLayoutBinding)bind(component, view, R.layout.drawer_view_layout);
  }
}
