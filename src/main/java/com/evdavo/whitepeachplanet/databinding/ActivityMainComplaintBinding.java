/*
 * Declares typed handles for layout R and static factories that return its concrete binding. The
 * handles are a RecyclerView, the included title binding and a TextView. Each inflate overload
 * that takes no component fills in DataBindingUtil.getDefaultComponent() and ends in
 * ViewDataBinding.inflateInternal with layout R. The bind pair resolves a view already inflated
 * from that layout in the same way. The constructor only stores references, which a subclass
 * selects from its mapped bindings array.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMainComplaintBinding extends ViewDataBinding {

      public final RecyclerView recyclerview;
      /**
       * A nested binding for the included title layout, not a view. The subclass forwards
       * invalidation, lifecycle owner and execution to it.
       */
      public final LayoutTitleBinding title;
      public final TextView tvNext;
      /**
       * localFieldCount sets how many observable local fields the base class tracks. The subclass
       * passes 1, for title.
       */
      public ActivityMainComplaintBinding(Object bindingComponent, View root, int localFieldCount
      , RecyclerView recyclerview
      , LayoutTitleBinding title
      , TextView tvNext
      ) {
          // The superclass call must come first, so the fields are assigned only after the base
          // state exists.
          super(bindingComponent, root, localFieldCount);
          this.recyclerview = recyclerview;
          this.title = title;
          this.tvNext = tvNext;
      }

    @NonNull
    public static ActivityMainComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the component from DataBindingUtil.getDefaultComponent() to the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When root is given it supplies layout params, and attachToRoot true also adds the inflated
     * view to it.
     */
    @NonNull
    public static ActivityMainComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the component from DataBindingUtil.getDefaultComponent() to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false means the view gets no parent layout params and is not
        // attached.
        return ViewDataBinding.inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.R, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityMainComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument makes inflateInternal return this abstract type directly, so
        // no cast is needed.
        return ViewDataBinding.<ActivityMainComplaintBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.R, root, attachToRoot, component);
    }
    /**
     * For a view already inflated from layout R; the default component is filled in.
     */
    public static ActivityMainComplaintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainComplaintBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up or creates the binding for layout R, and the cast expects the
        // view to come from that layout.
        return (ActivityMainComplaintBinding)bind(component, view, com.evdavo.whitepeachplanet.R.layout.R);
    }
}
