/*
 * Declares the binding type for layout R.layout.p1, which exposes an image view and three text
 * views as public final fields. The static factories either inflate p1 or wrap a view already
 * inflated from it. The non-deprecated inflate and bind overloads fill in DataBindingUtil's
 * default component and delegate to the deprecated overloads. Those overloads pass the layout id
 * to ViewDataBinding.inflateInternal or bind. The constructor takes the views a subclass has
 * already looked up, so callers get a concrete instance typed as this class.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * The fields are final and set once in the constructor, so a binding keeps the same views for its
 * whole life.
 */
public abstract class AdapterMyFollowBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivHead;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvInfo;
    @NonNull
    public final TextView tvName;

    @NonNull
    public static AdapterMyFollowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * There is no parent here, so the inflated root is not attached and gets no layout params from
     * a parent.
     */
    @NonNull
    public static AdapterMyFollowBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * Use this for a view already inflated from p1, for example a recycled row root. The cast in
     * the overload it calls assumes the view came from that layout.
     */
    public static AdapterMyFollowBinding bind(@NonNull final View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * @deprecated use {@link com.evdavo.whitepeachplanet.databinding.AdapterMyFollowBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link com.evdavo.whitepeachplanet.databinding.AdapterMyFollowBinding#bind(View)} instead
     */
    @Deprecated
    @NonNull
    public static AdapterMyFollowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // The layout id p1 is fixed here. attachToRoot decides whether the new root is added to
        // root or only measured against it.
        return androidx.databinding.ViewDataBinding.<AdapterMyFollowBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.p1, root, attachToRoot, component);
    }

    
    /**
     * @deprecated use {@link com.evdavo.whitepeachplanet.databinding.AdapterMyFollowBinding#inflate(LayoutInflater)} or {@link com.evdavo.whitepeachplanet.databinding.AdapterMyFollowBinding#bind(View)} instead
     */
    @Deprecated
    @NonNull
    public static AdapterMyFollowBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // A null parent and false are passed, which matches the one-argument inflate overload.
        return androidx.databinding.ViewDataBinding.<AdapterMyFollowBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.p1, null, false, component);
    }

    
    /**
     * @deprecated use {@link com.evdavo.whitepeachplanet.databinding.AdapterMyFollowBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link com.evdavo.whitepeachplanet.databinding.AdapterMyFollowBinding#bind(View)} instead
     */
    @Deprecated
    public static AdapterMyFollowBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The result of ViewDataBinding.bind is cast to this type, so the view must come from
        // layout p1.
        return (AdapterMyFollowBinding)bind(component, view, com.evdavo.whitepeachplanet.R.layout.p1);
    }

    
    /**
     * Parameters after _localFieldCount follow the field order ivHead, tvFollow, tvInfo, tvName,
     * and a subclass must pass its views in that order.
     */
    public AdapterMyFollowBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final AppCompatImageView ivHead
        , final TextView tvFollow
        , final TextView tvInfo
        , final TextView tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.tvFollow = tvFollow;
        this.tvInfo = tvInfo;
        this.tvName = tvName;
    }

}
