/*
 * Binds the fragment_group layout to typed fields for an add-button container, a MagicIndicator
 * tab strip and a ViewPager2, and carries a bindable UserBean variable. The inflate and bind
 * overloads without a component fetch DataBindingUtil's default component and forward to the
 * deprecated component-taking ones. Those call ViewDataBinding with this layout's resource id and
 * cast the result. The user value is held in mUser: the subclass implements setUser to store it,
 * and getUser reads it back.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.model.entity.UserBean;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentGroupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final MagicIndicator tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Backing field for the user variable. It starts null, and getUser returns null until setUser or
   * setVariable supplies a value.
   */
  @Bindable
  protected UserBean mUser;

  public FragmentGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llAdd, MagicIndicator tabLayout, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llAdd = llAdd;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public static FragmentGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGroupBinding)bind(component, view, R.layout.fragment_group);
  }

  @Deprecated
  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentGroupBinding)inflateInternal(inflater, R.layout.fragment_group, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentGroupBinding)inflateInternal(inflater, R.layout.fragment_group, null, false, component);
  }

  /**
   * Implemented by the concrete binding; setVariable with the user variable's id also routes here.
   */
  public abstract void setUser(@Nullable UserBean user);

  @Nullable
  public UserBean getUser() {
    return mUser;
  }
}
