/*
 * Declares the typed fields for a chat screen layout: a FragmentContainerView and an included
 * title binding. It also offers static inflate and bind entry points. Each entry point resolves to
 * layout R.layout.o and returns whichever concrete binding the data binding runtime maps to that
 * layout.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView flFragment;

  @NonNull
  public final LayoutTitleBinding title;

  /**
   * The local field count goes to the base class, which sizes its observer slots from it.
   */
  public ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView flFragment, LayoutTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFragment = flFragment;
    this.title = title;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is the process-wide one, which is null unless one has been set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The runtime inflates the layout and builds the subclass mapped to R.layout.o, with the title
    // binding already filled in.
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.o, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.o, null, false, component);
  }

  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view and casts the result, so the view must come from layout o.
    return (ActivityChatBinding)bind(component, view, R.layout.o);
  }
}
