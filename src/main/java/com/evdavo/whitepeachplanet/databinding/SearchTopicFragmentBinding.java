/*
 * Abstract data-binding class for the search_topic_fragment layout that exposes a RecyclerView, a
 * SmartRefreshLayout and a plain View as final fields set once by the constructor. The static
 * factories inflate the layout or bind to a view tree that already exists, always through
 * ViewDataBinding with R.layout.search_topic_fragment. The result is cast to this type. The
 * overloads that take no component use DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class SearchTopicFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rcvView;

    @NonNull
    public final SmartRefreshLayout smart2;

    @NonNull
    public final View viewLine;

    /**
     * Used by the generated subclass, which supplies views it has already cast from the mapped
     * array.
     */
    public SearchTopicFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvView, SmartRefreshLayout smart2, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvView = rcvView;
        this.smart2 = smart2;
        this.viewLine = viewLine;
    }

    @NonNull
    public static SearchTopicFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the root and attach flag on unchanged, adding only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchTopicFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in inflateInternal with a null parent and attachToRoot false, so the caller must
        // add the root view to a parent itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchTopicFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SearchTopicFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_topic_fragment, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SearchTopicFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SearchTopicFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_topic_fragment, root, attachToRoot, component);
    }

    /**
     * Wraps a view tree that is already inflated instead of creating a new one.
     */
    public static SearchTopicFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchTopicFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchTopicFragmentBinding) ViewDataBinding.bind(component, view, R.layout.search_topic_fragment);
    }
}
