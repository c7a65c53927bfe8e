/*
 * Exposes four views of one layout: a PlantToolBarLayout, a MagicIndicator, a plain View and a
 * ViewPager2. Static factories either inflate layout a3 or wrap a view already inflated from it.
 * Each factory ends in a ViewDataBinding helper keyed by that layout id, which builds the concrete
 * subclass and fills these final fields. The root view is not among the fields here, because the
 * subclass keeps it for itself.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class FragmentCommunityBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.evdavo.whitepeachplanet.view.PlantToolBarLayout pblTop;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator tabLayout;
    @NonNull
    public final android.view.View viewBg;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    /**
     * Stores the views in parameter order; the root is not passed in, so only the four id-bearing
     * views land here.
     */
    public FragmentCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evdavo.whitepeachplanet.view.PlantToolBarLayout pblTop
        , net.lucode.hackware.magicindicator.MagicIndicator tabLayout
        , android.view.View viewBg
        , androidx.viewpager2.widget.ViewPager2 viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pblTop = pblTop;
        this.tabLayout = tabLayout;
        this.viewBg = viewBg;
        this.viewPager = viewPager;
    }

    @NonNull
    public static com.evdavo.whitepeachplanet.databinding.FragmentCommunityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which is null unless one was set
        // globally.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.evdavo.whitepeachplanet.databinding.FragmentCommunityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflate paths that take a parent end here; layout a3 selects the subclass that gets
        // built.
        return ViewDataBinding.inflateInternal(inflater, R.layout.a3, root, attachToRoot, component);
    }
    @NonNull
    public static com.evdavo.whitepeachplanet.databinding.FragmentCommunityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.evdavo.whitepeachplanet.databinding.FragmentCommunityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root is returned detached, and its
        // declared layout params are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.a3, null, false, component);
    }
    /**
     * Wraps an already inflated tree with the default component instead of inflating a new one.
     */
    public static com.evdavo.whitepeachplanet.databinding.FragmentCommunityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.evdavo.whitepeachplanet.databinding.FragmentCommunityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Delegates to the library with the same layout id used by inflate, then returns the
        // result as this type.
        return (FragmentCommunityBinding)bind(component, view, R.layout.a3);
    }
}
