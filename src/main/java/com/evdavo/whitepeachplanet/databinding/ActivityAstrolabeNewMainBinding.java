/*
 * Declares typed view fields for the R.layout.g screen along with the static ways to get a binding
 * for it. The inflate overloads build a new tree through ViewDataBinding.inflateInternal, the bind
 * overloads wrap an existing view, and every overload casts its result to this type.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.CoordinatorNestedScrollView;
import com.evdavo.whitepeachplanet.view.UserAstrolabeIntroView;
import com.evdavo.whitepeachplanet.view.astrolabe.AstrolabeMainView;

/**
 * All fields are final and set once by the constructor, from views the subclass casts out of its
 * binding slots.
 */
public abstract class ActivityAstrolabeNewMainBinding extends ViewDataBinding {
  @NonNull
  public final AstrolabeMainView amvView;

  @NonNull
  public final CoordinatorNestedScrollView coordinatorNestedScrollView;

  @NonNull
  public final FrameLayout flIntroView;

  @NonNull
  public final UserAstrolabeIntroView introView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final StateLayout stateLayout;

  /**
   * The included title, held as a binding object rather than as a View.
   */
  @NonNull
  public final LayoutTitleAstrolabeBinding title;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the subclass passes 1
   * for the title.
   */
  public ActivityAstrolabeNewMainBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AstrolabeMainView amvView,
      CoordinatorNestedScrollView coordinatorNestedScrollView, FrameLayout flIntroView,
      UserAstrolabeIntroView introView, ImageView ivTop, StateLayout stateLayout,
      LayoutTitleAstrolabeBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amvView = amvView;
    this.coordinatorNestedScrollView = coordinatorNestedScrollView;
    this.flIntroView = flIntroView;
    this.introView = introView;
    this.ivTop = ivTop;
    this.stateLayout = stateLayout;
    this.title = title;
  }

  @NonNull
  public static ActivityAstrolabeNewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Both short overloads pass DataBindingUtil.getDefaultComponent() as the component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component; with attachToRoot false, root only supplies layout parameters and
   * the new tree is not added to it.
   */
  @NonNull
  public static ActivityAstrolabeNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The four-argument inflate and the two-argument component overload both inflate R.layout.g
   * through inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityAstrolabeNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityAstrolabeNewMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.g, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * to a hierarchy.
   */
  @Deprecated
  @NonNull
  public static ActivityAstrolabeNewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityAstrolabeNewMainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.g, null, false, component);
  }

  /**
   * Wraps a view already inflated from R.layout.g, using the default component.
   */
  public static ActivityAstrolabeNewMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes R.layout.g so the base bind can pick the binding for that layout, then casts the result
   * to this type.
   */
  @Deprecated
  public static ActivityAstrolabeNewMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAstrolabeNewMainBinding)bind(component, view, R.layout.g);
  }
}
