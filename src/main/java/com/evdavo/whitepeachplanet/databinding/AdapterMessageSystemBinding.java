/*
 * Holds references to the nine views of one layout, with no bindable variable, so any data must be
 * pushed into the views by the caller. The static inflate overloads each end in inflateInternal
 * with the same layout id, using the default DataBindingComponent when the caller gives none. The
 * bind overloads wrap a view that was already inflated from that layout. With no variable there is
 * no setData or getData, and the caller reaches the views only through these public fields.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public abstract class AdapterMessageSystemBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox cbSelect;
    /**
     * A ConstraintLayout Group, which changes the visibility of the views it references together.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group groupAction;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvAction;
    @NonNull
    public final com.evdavo.whitepeachplanet.view.HtmlLoaderTextView tvItemContent;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvItemTime;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvItemTitle;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvItemType;
    /**
     * Typed as a plain View, because only layout and visibility are available on it without a
     * cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * A subclass must pass the nine views in this order, because the arguments are positional.
     */
    public AdapterMessageSystemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatCheckBox cbSelect
        , androidx.constraintlayout.widget.Group groupAction
        , androidx.appcompat.widget.AppCompatImageView ivImage
        , androidx.appcompat.widget.AppCompatTextView tvAction
        , com.evdavo.whitepeachplanet.view.HtmlLoaderTextView tvItemContent
        , androidx.appcompat.widget.AppCompatTextView tvItemTime
        , androidx.appcompat.widget.AppCompatTextView tvItemTitle
        , androidx.appcompat.widget.AppCompatTextView tvItemType
        , View viewLine
    ) {
        // Runs before the view fields are set, so they are still null during the superclass
        // constructor.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbSelect = cbSelect;
        this.groupAction = groupAction;
        this.ivImage = ivImage;
        this.tvAction = tvAction;
        this.tvItemContent = tvItemContent;
        this.tvItemTime = tvItemTime;
        this.tvItemTitle = tvItemTitle;
        this.tvItemType = tvItemType;
        this.viewLine = viewLine;
    }
    @NonNull
    public static AdapterMessageSystemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterMessageSystemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AdapterMessageSystemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout id and returns its binding, typed to this class by
        // its generic return.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.o1, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static AdapterMessageSystemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.o1, null, false, component);
    }
    public static AdapterMessageSystemBinding bind(@NonNull android.view.View view) {
        // Supplies the default component and delegates to the two-argument bind.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AdapterMessageSystemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from the same layout id, and the result of the generic bind is cast
        // to this type.
        return (AdapterMessageSystemBinding)bind(component, view, R.layout.o1);
    }
}
