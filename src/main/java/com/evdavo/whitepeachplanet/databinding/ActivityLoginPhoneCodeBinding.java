/*
 * Wraps the layout R.layout.O and exposes eight of its views, one EditText and seven TextViews, as
 * public final fields. Callers get an instance either through inflate, which builds the tree
 * through ViewDataBinding.inflateInternal, or through bind, which binds a tree already inflated.
 * Every overload ends at R.layout.O. The component-free overloads substitute
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants. A subclass such as
 * ActivityLoginPhoneCodeBindingImpl supplies the views to the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityLoginPhoneCodeBinding extends ViewDataBinding {
    /**
     * Like every view field here, this is assigned once in the constructor and not changed
     * afterwards.
     */
    @NonNull
    public final TextView codeTv;

    @NonNull
    public final EditText input;

    @NonNull
    public final TextView tvCodeFour;

    @NonNull
    public final TextView tvCodeOne;

    @NonNull
    public final TextView tvCodeThree;

    @NonNull
    public final TextView tvCodeTwo;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvTime;

    /**
     * Parameter order fixes which view lands in which field, so a subclass must pass the views in
     * this sequence.
     */
    public ActivityLoginPhoneCodeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView codeTv, EditText input, TextView tvCodeFour,
            TextView tvCodeOne, TextView tvCodeThree, TextView tvCodeTwo, TextView tvPhone,
            TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeTv = codeTv;
        this.input = input;
        this.tvCodeFour = tvCodeFour;
        this.tvCodeOne = tvCodeOne;
        this.tvCodeThree = tvCodeThree;
        this.tvCodeTwo = tvCodeTwo;
        this.tvPhone = tvPhone;
        this.tvTime = tvTime;
    }

    @NonNull
    public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with DataBindingUtil.getDefaultComponent() passed as the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.O under the given root. attachToRoot decides whether the tree is added
        // to root or only gets layout parameters from it.
        return ViewDataBinding.<ActivityLoginPhoneCodeBinding>inflateInternal(inflater, R.layout.O, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLoginPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attachment, the root view comes back detached.
        return ViewDataBinding.<ActivityLoginPhoneCodeBinding>inflateInternal(inflater, R.layout.O, null, false, component);
    }

    public static ActivityLoginPhoneCodeBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginPhoneCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects view to have been inflated from R.layout.O.
        return (ActivityLoginPhoneCodeBinding)bind(component, view, R.layout.O);
    }
}
