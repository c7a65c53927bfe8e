/*
 * Declares the seven view references and the bindable data slot for one layout; a subclass decides
 * how the data reaches those views. Every static inflate overload ends in inflateInternal with the
 * same layout id, using the default DataBindingComponent when none is passed. The bind overloads
 * wrap an already inflated view from that layout instead. setData is abstract, so writing mData
 * and scheduling a rebind is the subclass's work; getData only returns mData.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.evdavo.whitepeachplanet.R;

public abstract class AdapterMessageReplyBinding extends androidx.databinding.ViewDataBinding {

    /**
     * clRoot is the layout's root, given to the constructor like the other views.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivHead;
    /**
     * Two of the fields are HtmlLoaderTextView and the rest are appcompat views; each is final and
     * set once from the constructor.
     */
    @NonNull
    public final com.evdavo.whitepeachplanet.view.HtmlLoaderTextView tvMessageContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMessageName;
    @NonNull
    public final com.evdavo.whitepeachplanet.view.HtmlLoaderTextView tvMessageReceive;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMessageReplay;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvMessageTime;
    /**
     * Stored by subclass setData; getData returns null until a bean is set.
     */
    @Bindable
    protected com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean mData;

    /**
     * The view arguments must come in this exact order, since a subclass passes them positionally.
     */
    public AdapterMessageReplyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , androidx.appcompat.widget.AppCompatImageView ivHead
        , com.evdavo.whitepeachplanet.view.HtmlLoaderTextView tvMessageContent
        , androidx.appcompat.widget.AppCompatTextView tvMessageName
        , com.evdavo.whitepeachplanet.view.HtmlLoaderTextView tvMessageReceive
        , androidx.appcompat.widget.AppCompatTextView tvMessageReplay
        , androidx.appcompat.widget.AppCompatTextView tvMessageTime
    ) {
        // The superclass constructor runs before the fields are assigned, so the view references
        // are null during it.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivHead = ivHead;
        this.tvMessageContent = tvMessageContent;
        this.tvMessageName = tvMessageName;
        this.tvMessageReceive = tvMessageReceive;
        this.tvMessageReplay = tvMessageReplay;
        this.tvMessageTime = tvMessageTime;
    }
    /**
     * Implementations accept null and are expected to store the bean in mData.
     */
    public abstract void setData(@Nullable com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean data);
    @Nullable
    public com.evdavo.whitepeachplanet.model.entity.MessageCommunityItemBean getData() {
        return mData;
    }
    @NonNull
    public static AdapterMessageReplyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMessageReplyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // No parent is given, so the layout root's own layout params are ignored.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterMessageReplyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns its binding, typed to this class by
        // its generic return.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.n1, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AdapterMessageReplyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.n1, null, false, component);
    }
    public static AdapterMessageReplyBinding bind(@NonNull android.view.View view) {
        // Supplies the default component and defers to the two-argument bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMessageReplyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must have been inflated from the same layout id, and the generic result is cast
        // to this type.
        return (AdapterMessageReplyBinding)bind(component, view, R.layout.n1);
    }
}
