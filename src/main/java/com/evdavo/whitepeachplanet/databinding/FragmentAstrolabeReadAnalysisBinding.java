/*
 * Exposes two views of one layout, a FrameLayout and a TabRowSlideView, to code that inflates it
 * or binds to it; a concrete subclass fills them in through the constructor. Every factory ends in
 * ViewDataBinding.inflateInternal or the base bind with layout W2, so the returned object always
 * matches that layout.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.astrolabe.TabRowSlideView;

public abstract class FragmentAstrolabeReadAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final TabRowSlideView tsvTitle;

  public FragmentAstrolabeReadAnalysisBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flFragment, TabRowSlideView tsvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragment = flFragment;
    this.tsvTitle = tsvTitle;
  }

  @NonNull
  public static FragmentAstrolabeReadAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-free overloads pass DataBindingUtil.getDefaultComponent() on to the deprecated versions.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAstrolabeReadAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, because the next overload passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAstrolabeReadAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAstrolabeReadAnalysisBinding>inflateInternal(inflater, R.layout.W2, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentAstrolabeReadAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout as the detached overload; root and attachToRoot decide whether the
    // inflated view joins a parent.
    return ViewDataBinding.<FragmentAstrolabeReadAnalysisBinding>inflateInternal(inflater, R.layout.W2, root, attachToRoot, component);
  }

  public static FragmentAstrolabeReadAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAstrolabeReadAnalysisBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding an existing view needs no inflation, and the cast holds because W2 is the layout id
    // passed.
    return (FragmentAstrolabeReadAnalysisBinding)bind(component, view, R.layout.W2);
  }
}
