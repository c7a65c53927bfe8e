/*
 * Gives typed references to ten views of the fragment_connection_main layout, plus static
 * factories that either inflate that layout or wrap a view that is already inflated, and return
 * the concrete binding the data binding library picks. The inflate and bind overloads without a
 * component pass DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads,
 * which do the actual inflating or binding. Every view field is final and set once in the
 * constructor, so the views must already exist when the binding is built.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;

/**
 * Typed handles to the ten views of layout R.layout.fragment_connection_main. connectionRoot is a named view inside the
 * layout, not the layout root.
 */
public abstract class FragmentConnectionMainBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ConstraintLayout connectionRoot;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final FragmentContainerView fcv;

  @NonNull
  public final Group glInput;

  @NonNull
  public final ImageView ivGuideAnim;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final View viewMask;

  /**
   * Subclasses pass the views they have already located in the inflated tree, and _localFieldCount
   * goes unchanged to ViewDataBinding. Callers get an instance through inflate or bind, not
   * through this constructor.
   */
  public FragmentConnectionMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ComposeView composeView, ConstraintLayout connectionRoot,
      AppCompatEditText etInput, FragmentContainerView fcv, Group glInput, ImageView ivGuideAnim,
      LinearLayout llGuide, LinearLayout llInput, StateLayout stateLayout, View viewMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.connectionRoot = connectionRoot;
    this.etInput = etInput;
    this.fcv = fcv;
    this.glInput = glInput;
    this.ivGuideAnim = ivGuideAnim;
    this.llGuide = llGuide;
    this.llInput = llInput;
    this.stateLayout = stateLayout;
    this.viewMask = viewMask;
  }

  @NonNull
  public static FragmentConnectionMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true, as with
   * LayoutInflater.inflate, and the returned binding's root is the inflated layout either way.
   */
  @NonNull
  public static FragmentConnectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConnectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConnectionMainBinding>inflateInternal(inflater, R.layout.fragment_connection_main, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentConnectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated view is detached and gets no parent layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<FragmentConnectionMainBinding>inflateInternal(inflater, R.layout.fragment_connection_main, null, false, component);
  }

  public static FragmentConnectionMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConnectionMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is looked up by the fragment_connection_main layout id, so view must be
    // the root of that layout for the cast to hold.
    return (FragmentConnectionMainBinding)bind(component, view, R.layout.fragment_connection_main);
  }
}
