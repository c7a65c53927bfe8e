/*
 * Base binding for the topic screen layout, holding a toolbar layout, a header with a back image
 * and a title, a refresh layout and a list. It declares no variables. Its static methods pass
 * topic_activity_layout and a binding component to ViewDataBinding, which builds the concrete
 * binding. The plain overloads use DataBindingUtil's default component, and the deprecated ones
 * take an explicit component.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class TopicActivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;

    @NonNull
    public final android.widget.ImageView backImg;

    @NonNull
    public final com.evdavo.whitepeachplanet.view.PlantToolBarLayout pblTop;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smart;

    @NonNull
    public final android.widget.TextView titleTv;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView topicRv;

    /**
     * Parameters after _localFieldCount follow the alphabetical order of the field names, not the
     * declaration order above, so topLayout, declared first, must be passed fifth.
     */
    public TopicActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView backImg, com.evdavo.whitepeachplanet.view.PlantToolBarLayout pblTop, com.scwang.smart.refresh.layout.SmartRefreshLayout smart, android.widget.TextView titleTv, androidx.constraintlayout.widget.ConstraintLayout topLayout, androidx.recyclerview.widget.RecyclerView topicRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImg = backImg;
        this.pblTop = pblTop;
        this.smart = smart;
        this.titleTv = titleTv;
        this.topLayout = topLayout;
        this.topicRv = topicRv;
    }

    @NonNull
    public static TopicActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes through the deprecated four-argument overload, so every inflate path ends in one
        // inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopicActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view, which must be the root of topic_activity_layout for the cast
     * in the two-argument bind to succeed.
     */
    public static TopicActivityLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TopicActivityLayoutBinding>inflateInternal(inflater, R.layout.topic_activity_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TopicActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TopicActivityLayoutBinding>inflateInternal(inflater, R.layout.topic_activity_layout, null, false, component);
    }

    @Deprecated
    public static TopicActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind looks up the binding by layout id and returns a general
        // ViewDataBinding, hence the cast.
        return (TopicActivityLayoutBinding)bind(component, view, R.layout.topic_activity_layout);
    }
}
