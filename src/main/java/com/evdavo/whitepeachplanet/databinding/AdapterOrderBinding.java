/*
 * Declares the binding type for layout R.layout.q1, with a LinearLayout, eight text views and a
 * plain View exposed as public final fields. Static inflate overloads create the layout, and
 * static bind overloads wrap a view already inflated from q1. The non-deprecated overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or bind with the q1 id. A subclass builds an instance by passing
 * the views it found to the constructor, in field order.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The ten view fields are final, so the views referenced by a binding never change after
 * construction.
 */
public abstract class AdapterOrderBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout linearLayout5;
    @NonNull
    public final TextView tvAppointTime;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvOrderType;
    @NonNull
    public final TextView tvStatus;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvTimeout;
    @NonNull
    public final TextView tvTitle;
    /**
     * viewDot is typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View viewDot;

    @NonNull
    public static AdapterOrderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component to the deprecated four-argument overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root is inflated with no parent and left unattached, so it has no parent layout params
     * until a caller adds it.
     */
    @NonNull
    public static AdapterOrderBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * The view must be the root of a q1 inflation, because the overload it calls casts the result
     * to this type.
     */
    public static AdapterOrderBinding bind(@NonNull final View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    
    /**
     * @deprecated use {@link com.evdavo.whitepeachplanet.databinding.AdapterOrderBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link com.evdavo.whitepeachplanet.databinding.AdapterOrderBinding#bind(View)} instead
     */
    @Deprecated
    @NonNull
    public static AdapterOrderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
        // attachToRoot controls whether the new view is added to root. When it is false, root
        // still serves to build layout params.
        return androidx.databinding.ViewDataBinding.<AdapterOrderBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.q1, root, attachToRoot, component);
    }

    
    /**
     * @deprecated use {@link com.evdavo.whitepeachplanet.databinding.AdapterOrderBinding#inflate(LayoutInflater)} or {@link com.evdavo.whitepeachplanet.databinding.AdapterOrderBinding#bind(View)} instead
     */
    @Deprecated
    @NonNull
    public static AdapterOrderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // This is the same as the four-argument form with a null parent and false.
        return androidx.databinding.ViewDataBinding.<AdapterOrderBinding>inflateInternal(inflater, com.evdavo.whitepeachplanet.R.layout.q1, null, false, component);
    }

    
    /**
     * @deprecated use {@link com.evdavo.whitepeachplanet.databinding.AdapterOrderBinding#inflate(LayoutInflater, ViewGroup, boolean)} or {@link com.evdavo.whitepeachplanet.databinding.AdapterOrderBinding#bind(View)} instead
     */
    @Deprecated
    public static AdapterOrderBinding bind(@NonNull final View view, @Nullable final Object component) {
        // The cast assumes ViewDataBinding.bind produced a binding for q1; a view from another
        // layout would not match this type.
        return (AdapterOrderBinding)bind(component, view, com.evdavo.whitepeachplanet.R.layout.q1);
    }

    
    /**
     * The ten view parameters must arrive in the order linearLayout5 through viewDot, matching the
     * field assignments below.
     */
    public AdapterOrderBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final LinearLayout linearLayout5
        , final TextView tvAppointTime
        , final TextView tvAuthor
        , final TextView tvMoney
        , final TextView tvOrderType
        , final TextView tvStatus
        , final TextView tvTime
        , final TextView tvTimeout
        , final TextView tvTitle
        , final View viewDot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout5 = linearLayout5;
        this.tvAppointTime = tvAppointTime;
        this.tvAuthor = tvAuthor;
        this.tvMoney = tvMoney;
        this.tvOrderType = tvOrderType;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvTimeout = tvTimeout;
        this.tvTitle = tvTitle;
        this.viewDot = viewDot;
    }

}
