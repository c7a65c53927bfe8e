/*
 * Base binding for the topic detail screen, exposing twenty-five views. These include an app bar
 * and collapsing toolbar, header texts and follow buttons, publish icons, a refresh layout, a
 * StateLayout, the project's SwitchLayout, a MagicIndicator and a ViewPager2. Like the other base
 * bindings here it declares no variables. Its static inflate and bind methods only pass
 * topic_detail_activity_layout and a binding component to ViewDataBinding, which creates the
 * concrete binding. The plain overloads use DataBindingUtil's default component, and the
 * deprecated ones take an explicit component.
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
import com.evdavo.whitepeachplanet.view.SwitchLayout;

public abstract class TopicDetailActivityLayoutBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final android.widget.TextView articleNumTv;

    @NonNull
    public final android.widget.ImageView backImg;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clMask;

    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final android.widget.TextView describeTv;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton followBtn;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout fullLayout;

    /**
     * A ConstraintLayout Group references other views in the layout rather than holding children
     * of its own.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Group headGroup;

    @NonNull
    public final android.widget.ImageView ivClose;

    @NonNull
    public final android.widget.ImageView ivPublishAdd;

    @NonNull
    public final android.widget.ImageView ivPublishArticle;

    @NonNull
    public final android.widget.ImageView ivPublishDynamic;

    @NonNull
    public final android.widget.ImageView moreImage;

    @NonNull
    public final android.widget.TextView scanNumTv;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout smart;

    @NonNull
    public final com.drake.statelayout.StateLayout stateLayout;

    @NonNull
    public final SwitchLayout switchLayout;

    /**
     * Despite its name, this field holds a MagicIndicator, not a material TabLayout, so only
     * MagicIndicator's methods are available on it.
     */
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator tabLayout;

    @NonNull
    public final android.widget.TextView titleDescribeTv;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton titleFollowBtn;

    @NonNull
    public final android.widget.ImageView topicImageView;

    @NonNull
    public final android.widget.TextView tvArticle;

    @NonNull
    public final android.widget.TextView tvDynamic;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    /**
     * The twenty-five views arrive after the three base arguments in alphabetical order of field
     * name and are stored as given. Many share a type, so a caller that swaps followBtn and
     * titleFollowBtn, or any of the ImageViews from ivClose to moreImage, still compiles but binds
     * the wrong views.
     */
    public TopicDetailActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, com.google.android.material.appbar.AppBarLayout appBarLayout, android.widget.TextView articleNumTv, android.widget.ImageView backImg, androidx.constraintlayout.widget.ConstraintLayout clMask, com.google.android.material.appbar.CollapsingToolbarLayout collapsingToolbarLayout, android.widget.TextView describeTv, androidx.appcompat.widget.AppCompatButton followBtn, androidx.constraintlayout.widget.ConstraintLayout fullLayout, androidx.constraintlayout.widget.Group headGroup, android.widget.ImageView ivClose, android.widget.ImageView ivPublishAdd, android.widget.ImageView ivPublishArticle, android.widget.ImageView ivPublishDynamic, android.widget.ImageView moreImage, android.widget.TextView scanNumTv, com.scwang.smart.refresh.layout.SmartRefreshLayout smart, com.drake.statelayout.StateLayout stateLayout, SwitchLayout switchLayout, net.lucode.hackware.magicindicator.MagicIndicator tabLayout, android.widget.TextView titleDescribeTv, androidx.appcompat.widget.AppCompatButton titleFollowBtn, android.widget.ImageView topicImageView, android.widget.TextView tvArticle, android.widget.TextView tvDynamic, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.articleNumTv = articleNumTv;
        this.backImg = backImg;
        this.clMask = clMask;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.describeTv = describeTv;
        this.followBtn = followBtn;
        this.fullLayout = fullLayout;
        this.headGroup = headGroup;
        this.ivClose = ivClose;
        this.ivPublishAdd = ivPublishAdd;
        this.ivPublishArticle = ivPublishArticle;
        this.ivPublishDynamic = ivPublishDynamic;
        this.moreImage = moreImage;
        this.scanNumTv = scanNumTv;
        this.smart = smart;
        this.stateLayout = stateLayout;
        this.switchLayout = switchLayout;
        this.tabLayout = tabLayout;
        this.titleDescribeTv = titleDescribeTv;
        this.titleFollowBtn = titleFollowBtn;
        this.topicImageView = topicImageView;
        this.tvArticle = tvArticle;
        this.tvDynamic = tvDynamic;
        this.viewPager = viewPager;
    }

    @NonNull
    public static TopicDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload with the default component, so both
        // paths share one inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopicDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching; the caller must place getRoot in the view
        // tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TopicDetailActivityLayoutBinding bind(@NonNull View view) {
        // Expects the root of an already inflated topic_detail_activity_layout; unlike inflate, it
        // is not annotated NonNull.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static TopicDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal takes the layout id, which lets data binding choose the matching
        // concrete binding class.
        return ViewDataBinding.<TopicDetailActivityLayoutBinding>inflateInternal(inflater, R.layout.topic_detail_activity_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TopicDetailActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<TopicDetailActivityLayoutBinding>inflateInternal(inflater, R.layout.topic_detail_activity_layout, null, false, component);
    }

    @Deprecated
    public static TopicDetailActivityLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The inherited static bind returns a general ViewDataBinding, so the result is cast to
        // this type.
        return (TopicDetailActivityLayoutBinding)bind(component, view, R.layout.topic_detail_activity_layout);
    }
}
