/*
 * Declares typed handles for a layout built around an included page binding, plus an ImageView and
 * a LinearLayout. The static factories pass R.layout.k to ViewDataBinding and cast the result to
 * this type. The subclass fills the final fields through the constructor.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ActivityAstrologerMainBinding extends ViewDataBinding {
    /**
     * A whole nested binding rather than a view, so the views of the page are reached through it.
     */
    @NonNull
    public final ActivityAstrologerPageBinding incMain;

    @NonNull
    public final ImageView ivBannedBack;

    @NonNull
    public final LinearLayout llBanned;

    public static ActivityAstrologerMainBinding bind(@NonNull View view) {
        // Binds a view that is already inflated, passing DataBindingUtil.getDefaultComponent() as the component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAstrologerMainBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // The parent supplies layout parameters, and the root is attached to it only when
        // attachToRoot is true.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAstrologerMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The result is cast to this type, so the view must come from R.layout.k.
        return (ActivityAstrologerMainBinding) ViewDataBinding.bind(component, view, R.layout.k);
    }

    @Deprecated
    @NonNull
    public static ActivityAstrologerMainBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAstrologerMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.k, viewGroup, attachToRoot, component);
    }

    @NonNull
    public static ActivityAstrologerMainBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAstrologerMainBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable Object component) {
        return (ActivityAstrologerMainBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.k, null, false, component);
    }

    /**
     * The arguments are stored in the order given; the subclass decides which view slot feeds each
     * one.
     */
    public ActivityAstrologerMainBinding(Object bindingComponent, View view, int localFieldCount, ActivityAstrologerPageBinding astrologerPageBinding, ImageView imageView, LinearLayout linearLayout) {
        super(bindingComponent, view, localFieldCount);
        this.incMain = astrologerPageBinding;
        this.ivBannedBack = imageView;
        this.llBanned = linearLayout;
    }
}
