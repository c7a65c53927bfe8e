/*
 * Gives typed access to the two views of the R.layout.a4 layout, itemImage and itemText, and
 * declares no bindable variable. Every bind and inflate overload ends in a ViewDataBinding call
 * with R.layout.a4, and the non-deprecated ones supply DataBindingUtil.getDefaultComponent(). A
 * concrete subclass resolves the views and passes them to the constructor, which only stores them.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.RounderImageView;

public abstract class ItemMyClassBinding extends ViewDataBinding {

    @NonNull
    public final RounderImageView itemImage;

    @NonNull
    public final TextView itemText;

    public static ItemMyClassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyClassBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the cast assumes the view came from R.layout.a4.
        return (ItemMyClassBinding)ViewDataBinding.bind(component, view, R.layout.a4);
    }

    @NonNull
    public static ItemMyClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Root is null and attachToRoot is false, so the returned root has no parent yet.
        return (ItemMyClassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a4, null, false, component);
    }

    @NonNull
    public static ItemMyClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // With attachToRoot true, the inflated view is added to root; with false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMyClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return (ItemMyClassBinding)ViewDataBinding.inflateInternal(inflater, R.layout.a4, root, attachToRoot,
            component);
    }

    public ItemMyClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RounderImageView itemImage, TextView itemText) {
        // Stores only the two views; the subclass passes 0 observable local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemImage = itemImage;
        this.itemText = itemText;
    }
}
