package com.evdavo.whitepeachplanet.databinding;

import com.evdavo.whitepeachplanet.R;

/**
 * Abstract base for R.layout.activity_connection_list, holding its three views with ids. All are non-null and final, so
 * every variant of the layout must contain them.
 */
public abstract class ActivityConnectionListBinding extends androidx.databinding.ViewDataBinding {

    @androidx.annotation.NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @androidx.annotation.NonNull
    public final android.widget.ImageView tvStateClose;
    @androidx.annotation.NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpPager;


    // bind methods
    /**
     * Binds the given root view using the default data binding component.
     *
     * @param view The Root view passed to data binding.
     * @return A ActivityConnectionListBinding for the layout.
     */
    public static ActivityConnectionListBinding bind(@androidx.annotation.NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the given root view with the given data binding component.
     *
     * @param view The Root view passed to data binding.
     * @param component The data binding component.
     * @return A ActivityConnectionListBinding for the layout.
     */
    @Deprecated
    public static ActivityConnectionListBinding bind(@androidx.annotation.NonNull android.view.View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes the view came from R.layout.activity_connection_list. A binding of any other layout throws
        // ClassCastException here.
        return (ActivityConnectionListBinding)bind(component, view, R.layout.activity_connection_list);
    }

    /**
     * Inflates a new view hierarchy using the default data binding component.
     *
     * @param inflater The layout inflater used to inflate layout files.
     * @return A ActivityConnectionListBinding for the layout.
     */
    @androidx.annotation.NonNull
    public static ActivityConnectionListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a new view hierarchy with the given data binding component.
     *
     * @param inflater The layout inflater used to inflate layout files.
     * @param component The data binding component.
     * @return A ActivityConnectionListBinding for the layout.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityConnectionListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // A null root leaves the layout's own layout parameters unapplied and the view unattached.
        // The caller must add it to a parent.
        return (ActivityConnectionListBinding)inflateInternal(inflater, R.layout.activity_connection_list, null, false, component);
    }

    /**
     * Inflates a new view hierarchy using the default data binding component.
     */
    @androidx.annotation.NonNull
    public static ActivityConnectionListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a new view hierarchy with the given data binding component.
     *
     * @return A ActivityConnectionListBinding for the layout.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static ActivityConnectionListBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // Attaches only when root is non-null and attachToRoot is true. A non-null root also
        // supplies layout parameters.
        return (ActivityConnectionListBinding)inflateInternal(inflater, R.layout.activity_connection_list, root, attachToRoot, component);
    }

    /**
     * Callers pass views by position, in this exact order. Reordering these parameters without
     * changing every caller would swap or mis-cast views.
     */
    public ActivityConnectionListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.ImageView tvStateClose
        , androidx.viewpager2.widget.ViewPager2 vpPager) {
        // The base is set up before the fields are assigned. The fields stay fixed for the
        // binding's life.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.tvStateClose = tvStateClose;
        this.vpPager = vpPager;
    }
}
