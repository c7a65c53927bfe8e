/*
 * Declares the data-binding holder for layout R.layout.M1, exposing an EditText, a LinearLayout
 * and four TextViews as final fields set by a generated subclass's constructor. The inflate and
 * bind factories fill in DataBindingUtil's default component when none is given. They then route
 * to ViewDataBinding.inflateInternal or the base bind, and the runtime picks the concrete subclass
 * for that layout id.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class AuthCodeViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText input;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView tvCodeFour;

  @NonNull
  public final TextView tvCodeOne;

  @NonNull
  public final TextView tvCodeThree;

  @NonNull
  public final TextView tvCodeTwo;

  /**
   * Receives views the subclass has already located and stores them as given; _localFieldCount is
   * passed through to size the base class's observed-field table.
   */
  public AuthCodeViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText input, LinearLayout linearLayout4, TextView tvCodeFour, TextView tvCodeOne,
      TextView tvCodeThree, TextView tvCodeTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.input = input;
    this.linearLayout4 = linearLayout4;
    this.tvCodeFour = tvCodeFour;
    this.tvCodeOne = tvCodeOne;
    this.tvCodeThree = tvCodeThree;
    this.tvCodeTwo = tvCodeTwo;
  }

  @NonNull
  public static AuthCodeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AuthCodeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AuthCodeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached, so the caller adds it and its
    // layout params come from wherever it is placed.
    return ViewDataBinding.<AuthCodeViewLayoutBinding>inflateInternal(inflater, R.layout.M1, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AuthCodeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the runtime adds the inflated root to root before returning.
    return ViewDataBinding.<AuthCodeViewLayoutBinding>inflateInternal(inflater, R.layout.M1, root, attachToRoot, component);
  }

  public static AuthCodeViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AuthCodeViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id R.layout.M1, and the cast expects the view to come
    // from that layout.
    return (AuthCodeViewLayoutBinding)bind(component, view, R.layout.M1);
  }
}
