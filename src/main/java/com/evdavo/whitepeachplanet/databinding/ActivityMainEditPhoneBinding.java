/*
 * Holds typed handles for layout S and static factories that return its concrete binding. The
 * handles are an EditText, two LinearLayouts and two TextViews. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() onward until ViewDataBinding.inflateInternal inflates
 * layout S. The bind pair attaches to a view already inflated from that layout. A subclass
 * supplies every handle through the constructor.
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

public abstract class ActivityMainEditPhoneBinding extends ViewDataBinding {

      public final EditText input;
      public final LinearLayout llClose;
      public final LinearLayout llLocation;
      public final TextView tvNickname;
      public final TextView tvSend;
      /**
       * The parameter order must match the order in which the subclass passes its casts from the
       * bindings array.
       */
      public ActivityMainEditPhoneBinding(Object bindingComponent, View root, int localFieldCount
      , EditText input
      , LinearLayout llClose
      , LinearLayout llLocation
      , TextView tvNickname
      , TextView tvSend
      ) {
          // The superclass call must run before the fields are assigned; localFieldCount is 0 from
          // the subclass.
          super(bindingComponent, root, localFieldCount);
          this.input = input;
          this.llClose = llClose;
          this.llLocation = llLocation;
          this.tvNickname = tvNickname;
          this.tvSend = tvSend;
      }

    @NonNull
    public static ActivityMainEditPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the component from DataBindingUtil.getDefaultComponent() to the overload below.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * When root is given it supplies layout params, and attachToRoot true also adds the inflated
     * view to it.
     */
    @NonNull
    public static ActivityMainEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the component from DataBindingUtil.getDefaultComponent() to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMainEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with false yields a detached view without parent layout params.
        return ViewDataBinding.inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.S, null, false, component);
    }
    @Deprecated
    @NonNull
    public static ActivityMainEditPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument returns this abstract type, so the caller needs no cast.
        return ViewDataBinding.<ActivityMainEditPhoneBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.S, root, attachToRoot, component);
    }
    /**
     * For a view already inflated from layout S; the default component is filled in.
     */
    public static ActivityMainEditPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMainEditPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind looks up or creates the binding for layout S, and the cast expects the
        // view to come from that layout.
        return (ActivityMainEditPhoneBinding)bind(component, view, com.evdavo.whitepeachplanet.R.layout.S);
    }
}
