/*
 * Exposes the views of the activity_pay_result layout as typed fields: two text views plus a
 * nested binding for an included title layout. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.activity_pay_result, and the bind overloads reach
 * ViewDataBinding.bind with the same id. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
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

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityPayResultBinding extends ViewDataBinding {
    /**
     * A nested binding for the included layout_title, so its own views are reached through this
     * object, not through fields here.
     */
    @NonNull
    public final LayoutTitleBinding title;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvResult;

    /**
     * _localFieldCount lets a subclass declare observed fields; the concrete class passes 1 so
     * that title is observed.
     */
    public ActivityPayResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutTitleBinding title, TextView tvDesc, TextView tvResult) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.tvDesc = tvDesc;
        this.tvResult = tvResult;
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; the overload that takes a component is the one
        // that actually inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates without a parent and without attaching, so the returned root has no layout
        // params from a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_result, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPayResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pay_result, root, attachToRoot, component);
    }

    public static ActivityPayResultBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPayResultBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view inflated from activity_pay_result; any other layout makes the cast
        // or the lookup fail.
        return (ActivityPayResultBinding) ViewDataBinding.bind(component, view, R.layout.activity_pay_result);
    }
}
