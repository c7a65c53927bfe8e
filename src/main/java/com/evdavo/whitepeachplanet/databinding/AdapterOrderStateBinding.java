/*
 * Declares the binding type for layout R.layout.r1, which exposes a single text view, tvTag. The
 * static inflate overloads create r1, and the bind overloads wrap a view already inflated from it.
 * The non-deprecated overloads add DataBindingUtil's default component and forward to the
 * deprecated ones. Those pass the r1 id to ViewDataBinding.inflateInternal or bind and return the
 * result typed as this class.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AdapterOrderStateBinding extends ViewDataBinding {

    /**
     * The field is final, so it is fixed when the binding is built.
     */
    @NonNull
    public final TextView tvTag;

    @NonNull
    public static AdapterOrderStateBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * No parent is given, so the root is neither attached nor given layout params from a parent.
     */
    @NonNull
    public static AdapterOrderStateBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * The view must be the root of an r1 inflation, since the overload it calls casts the result
     * to this type.
     */
    public static AdapterOrderStateBinding bind(@NonNull final View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * @deprecated use {@link com.evdavo.whitepeachplanet.databinding.AdapterOrderStateBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link com.evdavo.whitepeachplanet.databinding.AdapterOrderStateBinding#bind(View)} instead
     */
    @Deprecated
    @NonNull
    public static AdapterOrderStateBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // shapes its layout params.
        return androidx.databinding.ViewDataBinding.<AdapterOrderStateBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.r1, root, attachToRoot, component);
    }

    
    /**
     * @deprecated use {@link com.evdavo.whitepeachplanet.databinding.AdapterOrderStateBinding#inflate(LayoutInflater)} or {@link com.evdavo.whitepeachplanet.databinding.AdapterOrderStateBinding#bind(View)} instead
     */
    @Deprecated
    @NonNull
    public static AdapterOrderStateBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // This matches the four-argument form called with a null parent and false.
        return androidx.databinding.ViewDataBinding.<AdapterOrderStateBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.r1, null, false, component);
    }

    
    /**
     * @deprecated use {@link com.evdavo.whitepeachplanet.databinding.AdapterOrderStateBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link com.evdavo.whitepeachplanet.databinding.AdapterOrderStateBinding#bind(View)} instead
     */
    @Deprecated
    public static AdapterOrderStateBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast assumes the binding found for the view belongs to layout r1.
        return (AdapterOrderStateBinding)bind(component, view, com.evdavo.whitepeachplanet.R.layout.r1);
    }

    
    /**
     * _localFieldCount goes straight to ViewDataBinding, and tvTag is the only view a subclass has
     * to supply.
     */
    public AdapterOrderStateBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final TextView tvTag
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTag = tvTag;
    }

}
