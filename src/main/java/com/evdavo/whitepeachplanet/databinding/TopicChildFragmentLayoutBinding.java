/*
 * Base binding for a layout made of a single FrameLayout, fragmentContainer, with no variables.
 * The static methods pass topic_child_fragment_layout and a binding component to ViewDataBinding,
 * which builds the concrete binding. The plain overloads use DataBindingUtil's default component,
 * and the deprecated ones take an explicit one.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class TopicChildFragmentLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout fragmentContainer;

    /**
     * fragmentContainer is the only view the binding holds; _localFieldCount goes to the base
     * class unchanged.
     */
    public TopicChildFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fragmentContainer = fragmentContainer;
    }

    @NonNull
    public static TopicChildFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument overload with the default component; when attachToRoot is
        // true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopicChildFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TopicChildFragmentLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicChildFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TopicChildFragmentLayoutBinding>inflateInternal(inflater, R.layout.topic_child_fragment_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TopicChildFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add getRoot to a
        // container.
        return ViewDataBinding.<TopicChildFragmentLayoutBinding>inflateInternal(inflater, R.layout.topic_child_fragment_layout, null, false, component);
    }

    @Deprecated
    public static TopicChildFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of topic_child_fragment_layout; the inherited bind returns a
        // general ViewDataBinding, so it is cast to this type.
        return (TopicChildFragmentLayoutBinding)bind(component, view, R.layout.topic_child_fragment_layout);
    }
}
