/*
 * Declares the binding type for layout R.layout.t1, which exposes eight text views as public final
 * fields. Static inflate overloads create t1, and static bind overloads wrap a view already
 * inflated from it. The non-deprecated overloads supply DataBindingUtil's default component and
 * forward to the deprecated ones, which call ViewDataBinding.inflateInternal or bind with the t1
 * id. The constructor takes the views a subclass has found, in the same order as the fields, and
 * stores them after the superclass is set up.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Every view field is a TextView and final, so a binding refers to the same eight views from
 * construction on.
 */
public abstract class AdapterParameterAstrolabeBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvConstellationName;
    @NonNull
    public final TextView tvConstellationSymbol;
    @NonNull
    public final TextView tvHouse;
    @NonNull
    public final TextView tvHouseNum;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvReverse;
    @NonNull
    public final TextView tvReverseNum;
    @NonNull
    public final TextView tvSymbol;

    @NonNull
    public static AdapterParameterAstrolabeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is passed, so the inflated root stays unattached and gets no layout params from a
     * parent.
     */
    @NonNull
    public static AdapterParameterAstrolabeBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * The view should be the root of a t1 inflation, since the overload it calls casts the result
     * to this type.
     */
    public static AdapterParameterAstrolabeBinding bind(@NonNull final View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * @deprecated use {@link com.evdavo.whitepeachplanet.databinding.AdapterParameterAstrolabeBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link com.evdavo.whitepeachplanet.databinding.AdapterParameterAstrolabeBinding#bind(View)} instead
     */
    @Deprecated
    @NonNull
    public static AdapterParameterAstrolabeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // attachToRoot selects whether the new view is added to root. When it is false, root is
        // used only for layout params.
        return androidx.databinding.ViewDataBinding.<AdapterParameterAstrolabeBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.t1, root, attachToRoot, component);
    }

    
    /**
     * @deprecated use {@link com.evdavo.whitepeachplanet.databinding.AdapterParameterAstrolabeBinding#inflate(LayoutInflater)} or {@link com.evdavo.whitepeachplanet.databinding.AdapterParameterAstrolabeBinding#bind(View)} instead
     */
    @Deprecated
    @NonNull
    public static AdapterParameterAstrolabeBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // This is the same as the four-argument form with a null parent and false.
        return androidx.databinding.ViewDataBinding.<AdapterParameterAstrolabeBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.t1, null, false, component);
    }

    
    /**
     * @deprecated use {@link com.evdavo.whitepeachplanet.databinding.AdapterParameterAstrolabeBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link com.evdavo.whitepeachplanet.databinding.AdapterParameterAstrolabeBinding#bind(View)} instead
     */
    @Deprecated
    public static AdapterParameterAstrolabeBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast assumes ViewDataBinding.bind returns a binding made for layout t1.
        return (AdapterParameterAstrolabeBinding)bind(component, view, com.evdavo.whitepeachplanet.R.layout.t1);
    }

    
    /**
     * The eight views must be passed in the order tvConstellationName through tvSymbol, which is
     * the order of the assignments below. Swapping two arguments of the same type would compile
     * but set the wrong fields.
     */
    public AdapterParameterAstrolabeBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final TextView tvConstellationName
        , final TextView tvConstellationSymbol
        , final TextView tvHouse
        , final TextView tvHouseNum
        , final TextView tvName
        , final TextView tvReverse
        , final TextView tvReverseNum
        , final TextView tvSymbol
    ) {
        // The superclass is set up first, and the view fields are filled in afterward.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvConstellationName = tvConstellationName;
        this.tvConstellationSymbol = tvConstellationSymbol;
        this.tvHouse = tvHouse;
        this.tvHouseNum = tvHouseNum;
        this.tvName = tvName;
        this.tvReverse = tvReverse;
        this.tvReverseNum = tvReverseNum;
        this.tvSymbol = tvSymbol;
    }

}
