/*
 * Gives typed access to six views of the layout R.layout.N through public final fields assigned
 * once in the constructor. The static inflate overloads create the view tree through
 * ViewDataBinding.inflateInternal. The bind overloads attach to a tree that is already inflated,
 * and both kinds are keyed to R.layout.N. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent(), so each call path ends in one of the deprecated methods.
 * The instance returned is a concrete subclass such as ActivityLoginPhoneBindingImpl, which
 * locates the views and passes them up.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityLoginPhoneBinding extends ViewDataBinding {
    /**
     * Each view field is set once by the constructor and never reassigned, so a caller may keep
     * the reference for the binding's lifetime.
     */
    @NonNull
    public final AppCompatCheckBox checkbox;

    @NonNull
    public final EditText input;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llLocation;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvSend;

    /**
     * A subclass must pass the views in exactly this parameter order. _localFieldCount tells the
     * base class how many observable fields to watch.
     */
    public ActivityLoginPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatCheckBox checkbox, EditText input, ImageView ivIcon, LinearLayout llLocation,
            TextView tvNickname, TextView tvSend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkbox = checkbox;
        this.input = input;
        this.ivIcon = ivIcon;
        this.llLocation = llLocation;
        this.tvNickname = tvNickname;
        this.tvSend = tvSend;
    }

    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, passing DataBindingUtil.getDefaultComponent() as the component. With
        // attachToRoot true, the inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Calls inflateInternal with the caller's root and attachToRoot. A non-null root with
     * attachToRoot false only supplies layout parameters.
     */
    @Deprecated
    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.N, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false, so the new tree comes back detached for the caller to place.
     */
    @Deprecated
    @NonNull
    public static ActivityLoginPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginPhoneBinding>inflateInternal(inflater, R.layout.N, null, false, component);
    }

    public static ActivityLoginPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind resolves the binding for view against R.layout.N, and the cast relies on
        // that layout producing this type.
        return (ActivityLoginPhoneBinding)bind(component, view, R.layout.N);
    }
}
