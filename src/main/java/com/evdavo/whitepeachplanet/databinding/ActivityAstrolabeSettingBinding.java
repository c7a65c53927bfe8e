/*
 * Gives typed access to three child views of one activity layout: a RecyclerView, an included
 * title binding and a TextView. Callers get an instance from the static bind or inflate factories.
 * Each factory hands R.layout.i to ViewDataBinding and casts the result to this type, and the
 * concrete subclass fills the final fields through the constructor.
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

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityAstrolabeSettingBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LayoutTitleBinding title;

    @NonNull
    public final TextView tvSave;

    public static ActivityAstrolabeSettingBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, passing DataBindingUtil.getDefaultComponent() as the component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAstrolabeSettingBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The parent supplies layout parameters, and the root view is added to it only when
        // attachToRoot is true.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAstrolabeSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from R.layout.i, because the result is cast to this type.
        return (ActivityAstrolabeSettingBinding) ViewDataBinding.bind(component, view, R.layout.i);
    }

    @Deprecated
    @NonNull
    public static ActivityAstrolabeSettingBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAstrolabeSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.i, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static ActivityAstrolabeSettingBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent and attachToRoot false, the caller has to add the returned root view to a
        // container itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAstrolabeSettingBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object component) {
        return (ActivityAstrolabeSettingBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.i, null, false, component);
    }

    /**
     * The subclass passes views it has already found in the inflated tree, and localFieldCount
     * tells ViewDataBinding how many observed fields it tracks.
     */
    public ActivityAstrolabeSettingBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, LayoutTitleBinding binding, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.title = binding;
        this.tvSave = textView;
    }
}
