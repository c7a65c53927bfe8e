/*
 * Declares typed final references to the views of the R.layout.y0 layout. Most are LinearLayout
 * rows, alongside TextViews, ImageViews, two RelativeLayouts and a nested LayoutTitleBinding.
 * Static factories either inflate that layout or bind to a view already inflated from it. A
 * concrete subclass finds the views and hands all of them to the single constructor, which only
 * assigns fields. The overloads without a component insert DataBindingUtil.getDefaultComponent()
 * and delegate to deprecated overloads, which alone pass R.layout.y0 to ViewDataBinding and cast
 * the returned binding.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout astrologerChange;

  @NonNull
  public final LinearLayout astrologerLayout;

  @NonNull
  public final LinearLayout communityLayout;

  @NonNull
  public final LinearLayout createOrderLayout;

  @NonNull
  public final LinearLayout followMainLayout;

  @NonNull
  public final ImageView ivArrowRight;

  /**
   * ivArrowRight and ivArrowRight1 are two separate ImageViews.
   */
  @NonNull
  public final ImageView ivArrowRight1;

  @NonNull
  public final ImageView ivHead;

  /**
   * Typed as RelativeLayout, unlike the LinearLayout fields that share the ll prefix, so code
   * treating it as a LinearLayout will not compile.
   */
  @NonNull
  public final RelativeLayout llAddress;

  @NonNull
  public final LinearLayout llAstrolabeChat;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llCollection;

  @NonNull
  public final LinearLayout llConversationOrder;

  /**
   * Also a RelativeLayout, like llAddress.
   */
  @NonNull
  public final RelativeLayout llCurrentAddress;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llIntroduction;

  @NonNull
  public final LinearLayout llInvitation;

  @NonNull
  public final LinearLayout llMe;

  @NonNull
  public final LinearLayout llMyPurchase;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llOrderList;

  /**
   * llOrderList and llOrderList2 are two distinct LinearLayouts.
   */
  @NonNull
  public final LinearLayout llOrderList2;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llRecord;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llTiktok;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final LinearLayout llWeibo;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final LinearLayout orderSettingLayout;

  /**
   * A nested binding for an included layout rather than a View. Its views are reached through its
   * own fields and its root through getRoot().
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final LinearLayout topicLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvBirthPlace;

  @NonNull
  public final TextView tvCurrentAddress;

  @NonNull
  public final TextView tvCurrentPlace;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTiktok;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final TextView tvWeibo;

  @NonNull
  public final TextView tvWx;

  /**
   * Arguments must arrive in exactly this order, which is sorted by field name. There are 49 view
   * arguments and many share LinearLayout or TextView as their type, so a misordered call still
   * compiles and stores the wrong view.
   */
  public ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout astrologerChange, LinearLayout astrologerLayout, LinearLayout communityLayout,
      LinearLayout createOrderLayout, LinearLayout followMainLayout, ImageView ivArrowRight,
      ImageView ivArrowRight1, ImageView ivHead, RelativeLayout llAddress,
      LinearLayout llAstrolabeChat, LinearLayout llBirthday, LinearLayout llCollection,
      LinearLayout llConversationOrder, RelativeLayout llCurrentAddress, LinearLayout llHead,
      LinearLayout llIntroduction, LinearLayout llInvitation, LinearLayout llMe,
      LinearLayout llMyPurchase, LinearLayout llName, LinearLayout llOrder,
      LinearLayout llOrderList, LinearLayout llOrderList2, LinearLayout llPhone,
      LinearLayout llRecord, LinearLayout llSearch, LinearLayout llSex, LinearLayout llTiktok,
      LinearLayout llWallet, LinearLayout llWechat, LinearLayout llWeibo, LinearLayout llWx,
      LinearLayout orderSettingLayout, LayoutTitleBinding title, LinearLayout topicLayout,
      TextView tvAddress, TextView tvBirthPlace, TextView tvCurrentAddress,
      TextView tvCurrentPlace, TextView tvIntroduce, TextView tvLogout, TextView tvName,
      TextView tvPhone, TextView tvSex, TextView tvTiktok, TextView tvTime, TextView tvWechat,
      TextView tvWeibo, TextView tvWx) {
    // super receives the component, root and local field count before any field is assigned. No
    // field is read here, so the order of the assignments below has no effect.
    super(_bindingComponent, _root, _localFieldCount);
    this.astrologerChange = astrologerChange;
    this.astrologerLayout = astrologerLayout;
    this.communityLayout = communityLayout;
    this.createOrderLayout = createOrderLayout;
    this.followMainLayout = followMainLayout;
    this.ivArrowRight = ivArrowRight;
    this.ivArrowRight1 = ivArrowRight1;
    this.ivHead = ivHead;
    this.llAddress = llAddress;
    this.llAstrolabeChat = llAstrolabeChat;
    this.llBirthday = llBirthday;
    this.llCollection = llCollection;
    this.llConversationOrder = llConversationOrder;
    this.llCurrentAddress = llCurrentAddress;
    this.llHead = llHead;
    this.llIntroduction = llIntroduction;
    this.llInvitation = llInvitation;
    this.llMe = llMe;
    this.llMyPurchase = llMyPurchase;
    this.llName = llName;
    this.llOrder = llOrder;
    this.llOrderList = llOrderList;
    this.llOrderList2 = llOrderList2;
    this.llPhone = llPhone;
    this.llRecord = llRecord;
    this.llSearch = llSearch;
    this.llSex = llSex;
    this.llTiktok = llTiktok;
    this.llWallet = llWallet;
    this.llWechat = llWechat;
    this.llWeibo = llWeibo;
    this.llWx = llWx;
    this.orderSettingLayout = orderSettingLayout;
    this.title = title;
    this.topicLayout = topicLayout;
    this.tvAddress = tvAddress;
    this.tvBirthPlace = tvBirthPlace;
    this.tvCurrentAddress = tvCurrentAddress;
    this.tvCurrentPlace = tvCurrentPlace;
    this.tvIntroduce = tvIntroduce;
    this.tvLogout = tvLogout;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvTiktok = tvTiktok;
    this.tvTime = tvTime;
    this.tvWechat = tvWechat;
    this.tvWeibo = tvWeibo;
    this.tvWx = tvWx;
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    // Uses DataBindingUtil.getDefaultComponent() as the component, like the other non-deprecated factories.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root, yet the binding, not root, is returned.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes component first and view second, the reverse of this method's parameters, together
    // with R.layout.y0.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.y0);
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityUserInfoBinding)inflateInternal(inflater, R.layout.y0, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same result as the three-argument inflate with a null parent and attachToRoot false, reached
    // through the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attachToRoot leave the inflated root detached, so callers attach
    // binding.getRoot() themselves.
    return (ActivityUserInfoBinding)inflateInternal(inflater, R.layout.y0, null, false, component);
  }
}
