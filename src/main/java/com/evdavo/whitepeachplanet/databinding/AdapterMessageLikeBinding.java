/*
 * Declares the view references and the bindable data slot for one layout, leaving to a subclass
 * how the data reaches the views. Each static inflate overload ends in inflateInternal with the
 * same layout id, using the default DataBindingComponent when the caller gives none. The bind
 * overloads attach a binding to a view that is already inflated. Subclasses must implement
 * setData, and getData returns whatever is last stored in mData.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.evdavo.whitepeachplanet.R;

public abstract class AdapterMessageLikeBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Each view field is final and assigned once from the constructor, so the references stay the
     * same for the life of the binding.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHead;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMessageName;
    @NonNull
    public final com.evdavo.whitepeachplanet.view.HtmlLoaderTextView tvMessageReceive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMessageTime;
    /**
     * Written by the subclass's setData; getData returns null until a bean has been stored.
     */
    @Bindable
    protected com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean mData;

    public AdapterMessageLikeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivHead
        , androidx.appcompat.widget.AppCompatTextView tvMessageName
        , com.evdavo.whitepeachplanet.view.HtmlLoaderTextView tvMessageReceive
        , androidx.appcompat.widget.AppCompatTextView tvMessageTime
    ) {
        // The superclass constructor runs first, so the view fields below are still null while it
        // runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.tvMessageName = tvMessageName;
        this.tvMessageReceive = tvMessageReceive;
        this.tvMessageTime = tvMessageTime;
    }
    /**
     * Subclasses store the bean in mData and schedule a rebind; a null bean is allowed.
     */
    public abstract void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean data);
    @Nullable
    public com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean getData() {
        return mData;
    }
    @NonNull
    public static AdapterMessageLikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMessageLikeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the layout root's own layout params are not applied.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterMessageLikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns the binding created for it, typed to
        // this class by its generic return.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.m1, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AdapterMessageLikeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.m1, null, false, component);
    }
    public static AdapterMessageLikeBinding bind(@NonNull android.view.View view) {
        // Fills in the default component and defers to the two-argument bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMessageLikeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from the same layout id; the result of the generic bind is cast to
        // this type.
        return (AdapterMessageLikeBinding)bind(component, view, R.layout.m1);
    }
}
