/*
 * Holds five views of layout R.layout.y2 as public final fields, filled once through the
 * constructor by a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Both bind overloads end in
 * ViewDataBinding.bind with the same id. The non-deprecated forms only supply
 * DataBindingUtil.getDefaultComponent() as the component before delegating.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class DialogTeenLayoutBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView tvGetInto;
    @NonNull
    public final TextView tvKnow;
    /**
     * _localFieldCount goes to ViewDataBinding to size its observable-field tracking; each view
     * argument is stored as given.
     */
    public DialogTeenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView imageView2, TextView textView5, TextView textView6, TextView tvGetInto,
        TextView tvKnow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView2 = imageView2;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.tvGetInto = tvGetInto;
        this.tvKnow = tvKnow;
    }

    @NonNull
    public static DialogTeenLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component. The four-argument overload below does the
        // inflating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTeenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent and does not
        // attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogTeenLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned tree is detached and the caller
        // must add it to a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.y2, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogTeenLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root; the binding is returned
        // either way.
        return ViewDataBinding.inflateInternal(inflater, R.layout.y2, root, attachToRoot, component);
    }

    public static DialogTeenLayoutBinding bind(@NonNull View view) {
        // Wraps a view already inflated from R.layout.y2, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogTeenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by layout id and cast to this type.
        return (DialogTeenLayoutBinding)bind(component, view, R.layout.y2);
    }
}
