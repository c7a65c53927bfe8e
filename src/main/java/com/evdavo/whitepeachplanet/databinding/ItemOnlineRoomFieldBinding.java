/*
 * Declares a typed view holder for layout R.layout.e4 that exposes its FrameLayout and ImageView
 * as final fields. It also provides the static factory methods that create it. The short inflate
 * and bind overloads supply DataBindingUtil's default component and forward to the
 * component-taking versions. Those versions ask ViewDataBinding to inflate or bind the layout and
 * return the concrete subclass.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class ItemOnlineRoomFieldBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flRoot;

    @NonNull
    public final ImageView ivField;

    public ItemOnlineRoomFieldBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FrameLayout flRoot, ImageView ivField) {
        // The parent keeps the component and root; subclasses pass their count of observable
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.flRoot = flRoot;
        this.ivField = ivField;
    }

    @NonNull
    public static ItemOnlineRoomFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the call with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemOnlineRoomFieldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemOnlineRoomFieldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOnlineRoomFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; when it is false, root
        // only supplies layout parameters.
        return ViewDataBinding.<ItemOnlineRoomFieldBinding>inflateInternal(inflater, R.layout.e4, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemOnlineRoomFieldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the layout_ attributes on the layout's root element are not applied
        // until the view is added to a container.
        return ViewDataBinding.<ItemOnlineRoomFieldBinding>inflateInternal(inflater, R.layout.e4, null, false, component);
    }

    @Deprecated
    public static ItemOnlineRoomFieldBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an R.layout.e4 inflation; the cast relies on the binder
        // returning this type for that layout id.
        return (ItemOnlineRoomFieldBinding)bind(component, view, R.layout.e4);
    }
}
