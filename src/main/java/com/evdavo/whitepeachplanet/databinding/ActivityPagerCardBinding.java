/*
 * Exposes the views of the activity_pager_card layout as typed fields and offers static ways to
 * inflate that layout or to attach to a view already inflated from it. Every inflate overload ends
 * in ViewDataBinding.inflateInternal with R.layout.activity_pager_card, and every bind overload
 * ends in ViewDataBinding.bind, so the data binding library picks the concrete binding class.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.cardrecycleview.AutoPlayRecyclerView;

public abstract class ActivityPagerCardBinding extends ViewDataBinding {
    /**
     * The auto-playing recycler from the layout, assigned once in the constructor and final
     * afterwards.
     */
    @NonNull
    public final AutoPlayRecyclerView recycler;

    /**
     * Subclasses pass the root view and the count of observed local fields, together with the
     * recycler they have already found in the layout.
     */
    public ActivityPagerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AutoPlayRecyclerView recycler) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
    }

    @NonNull
    public static ActivityPagerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers only choose the parent and whether to attach to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPagerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPagerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the caller must add the returned
        // root view to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pager_card, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ActivityPagerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_pager_card, root, attachToRoot, component);
    }

    public static ActivityPagerCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPagerCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from activity_pager_card, because the
        // library selects the binding by that layout id.
        return (ActivityPagerCardBinding) ViewDataBinding.bind(component, view, R.layout.activity_pager_card);
    }
}
