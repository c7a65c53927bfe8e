/*
 * Declares the binding type for layout R.layout.s1, whose single exposed view is the ImageView
 * point. The static inflate overloads create s1, and the bind overloads wrap a view already
 * inflated from it. The non-deprecated overloads supply DataBindingUtil's default component and
 * forward to the deprecated ones. Those call ViewDataBinding.inflateInternal or bind with the s1
 * id and return the result typed as this class.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterPagerPointBinding extends ViewDataBinding {

    /**
     * The field is final and assigned once in the constructor, so it keeps the same view for the
     * life of the binding.
     */
    @NonNull
    public final ImageView point;

    @NonNull
    public static AdapterPagerPointBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root is inflated without a parent and left unattached, so a caller must add it to a
     * container.
     */
    @NonNull
    public static AdapterPagerPointBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * The view must come from layout s1, because the overload it calls casts the result to this
     * type.
     */
    public static AdapterPagerPointBinding bind(@NonNull final View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * @deprecated use {@link com.evdavo.whitepeachplanet.databinding.AdapterPagerPointBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link com.evdavo.whitepeachplanet.databinding.AdapterPagerPointBinding#bind(View)} instead
     */
    @Deprecated
    @NonNull
    public static AdapterPagerPointBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // attachToRoot decides whether the new view is added to root. With false, root only
        // supplies layout params.
        return androidx.databinding.ViewDataBinding.<AdapterPagerPointBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.s1, root, attachToRoot, component);
    }

    
    /**
     * @deprecated use {@link com.evdavo.whitepeachplanet.databinding.AdapterPagerPointBinding#inflate(LayoutInflater)} or {@link com.evdavo.whitepeachplanet.databinding.AdapterPagerPointBinding#bind(View)} instead
     */
    @Deprecated
    @NonNull
    public static AdapterPagerPointBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // A null parent and false are passed, matching the one-argument overload.
        return androidx.databinding.ViewDataBinding.<AdapterPagerPointBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.s1, null, false, component);
    }

    
    /**
     * @deprecated use {@link com.evdavo.whitepeachplanet.databinding.AdapterPagerPointBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link com.evdavo.whitepeachplanet.databinding.AdapterPagerPointBinding#bind(View)} instead
     */
    @Deprecated
    public static AdapterPagerPointBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast relies on the view's binding having been made for s1.
        return (AdapterPagerPointBinding)bind(component, view, com.evdavo.whitepeachplanet.R.layout.s1);
    }

    
    /**
     * point is the only view a subclass passes, and it is stored before any other setup runs.
     */
    public AdapterPagerPointBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageView point
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.point = point;
    }

}
