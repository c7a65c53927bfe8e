/*
 * Exposes each view of one layout as a final public field, so callers reach the views directly
 * instead of looking them up by id. Static factories either inflate the layout or wrap a view that
 * was already inflated from it. Every factory ends in a ViewDataBinding helper keyed by
 * R.layout.Y2, and that key decides which concrete subclass is built and fills these fields. The
 * fields are set once in the constructor, so they refer to the same view objects for the binding's
 * whole life.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class FragmentAstrologyPageViewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final com.evdavo.whitepeachplanet.view.astrolabe.AstrolabeSwitchView asSwitch;
    @NonNull
    public final com.evdavo.whitepeachplanet.view.AstrologyView astrologyView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraint;
    @NonNull
    public final com.evdavo.whitepeachplanet.view.astrolabe.AstrolabeModeSettingView ivSetting;
    @NonNull
    public final android.widget.ImageView ivSkin;
    @NonNull
    public final android.widget.LinearLayout layoutStarChar;
    @NonNull
    public final com.evdavo.whitepeachplanet.view.astrolabe.StarChartView scvView;
    @NonNull
    public final com.evdavo.whitepeachplanet.view.astrolabe.StarChartDoubleView sdvView;
    @NonNull
    public final com.evdavo.whitepeachplanet.view.astrolabe.StarChartViewPageView viewpage;
    /**
     * Stores the views in the order they are passed; the count is the number of observable fields
     * the subclass tracks, and that is zero for this layout's subclass.
     */
    public FragmentAstrologyPageViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.evdavo.whitepeachplanet.view.astrolabe.AstrolabeSwitchView asSwitch
        , com.evdavo.whitepeachplanet.view.AstrologyView astrologyView
        , androidx.constraintlayout.widget.ConstraintLayout constraint
        , com.evdavo.whitepeachplanet.view.astrolabe.AstrolabeModeSettingView ivSetting
        , android.widget.ImageView ivSkin
        , android.widget.LinearLayout layoutStarChar
        , com.evdavo.whitepeachplanet.view.astrolabe.StarChartView scvView
        , com.evdavo.whitepeachplanet.view.astrolabe.StarChartDoubleView sdvView
        , com.evdavo.whitepeachplanet.view.astrolabe.StarChartViewPageView viewpage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.asSwitch = asSwitch;
        this.astrologyView = astrologyView;
        this.constraint = constraint;
        this.ivSetting = ivSetting;
        this.ivSkin = ivSkin;
        this.layoutStarChar = layoutStarChar;
        this.scvView = scvView;
        this.sdvView = sdvView;
        this.viewpage = viewpage;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless one was set globally; when
     * attachToRoot is true, the inflated tree is added to root.
     */
    @NonNull
    public static com.evdavo.whitepeachplanet.databinding.FragmentAstrologyPageViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.evdavo.whitepeachplanet.databinding.FragmentAstrologyPageViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflate paths that take a parent end here, and the layout id is what selects the
        // subclass; the generic result is returned as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.Y2, root, attachToRoot, component);
    }
    @NonNull
    public static com.evdavo.whitepeachplanet.databinding.FragmentAstrologyPageViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // The same as the three-argument form, but without a parent, so the result is never
        // attached to anything.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static com.evdavo.whitepeachplanet.databinding.FragmentAstrologyPageViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the root view stays detached, and the layout
        // params declared on its root element are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.Y2, null, false, component);
    }
    /**
     * Wraps a view tree that was already inflated from this layout, using the default component.
     */
    public static com.evdavo.whitepeachplanet.databinding.FragmentAstrologyPageViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.evdavo.whitepeachplanet.databinding.FragmentAstrologyPageViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Goes through the same layout id as inflate, so a view from a different layout does not
        // map onto these fields.
        return (FragmentAstrologyPageViewBinding)bind(component, view, R.layout.Y2);
    }
}
