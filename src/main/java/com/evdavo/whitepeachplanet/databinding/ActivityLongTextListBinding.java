/*
 * Exposes sixteen views of the layout R.layout.P as public final fields. They include a
 * RecyclerView, a SmartRefreshLayout with a CustomFooter, a StateLayout, two EditText inputs and a
 * PlantToolBarLayout. The static inflate methods build the tree through
 * ViewDataBinding.inflateInternal, and the bind methods attach to an existing tree, all keyed to
 * R.layout.P. Overloads lacking a component argument forward DataBindingUtil.getDefaultComponent()
 * to the deprecated forms. A subclass such as ActivityLongTextListBindingImpl finds the views and
 * hands them to the constructor, which only stores them.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.CustomFooter;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityLongTextListBinding extends ViewDataBinding {
    /**
     * Like the other fifteen view fields, this is set once in the constructor and not reassigned.
     */
    @NonNull
    public final PlantToolBarLayout clLayout;

    @NonNull
    public final FrameLayout exceptionEmptyLayout;

    @NonNull
    public final ImageView menuView;

    @NonNull
    public final TextView normalArticleTextView;

    @NonNull
    public final TextView orderTextView;

    /**
     * This class sets no adapter, listener or state on the list, refresh, footer or state views;
     * it only stores the references.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText searchEdit;

    @NonNull
    public final AppCompatImageView searchImage;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final CustomFooter smartFooterView;

    @NonNull
    public final SmartRefreshLayout smartLayout;

    @NonNull
    public final StateLayout stateLayout;

    @NonNull
    public final EditText testEdit;

    @NonNull
    public final ConstraintLayout testInputLayout;

    @NonNull
    public final ImageView topAddImg;

    @NonNull
    public final ImageView topBgImg;

    /**
     * Sixteen view parameters follow _localFieldCount, and their order decides field assignment,
     * so a subclass must match it exactly.
     */
    public ActivityLongTextListBinding(Object _bindingComponent, View _root,
            int _localFieldCount, PlantToolBarLayout clLayout, FrameLayout exceptionEmptyLayout,
            ImageView menuView, TextView normalArticleTextView, TextView orderTextView,
            RecyclerView recyclerView, EditText searchEdit, AppCompatImageView searchImage,
            ConstraintLayout searchLayout, CustomFooter smartFooterView,
            SmartRefreshLayout smartLayout, StateLayout stateLayout, EditText testEdit,
            ConstraintLayout testInputLayout, ImageView topAddImg, ImageView topBgImg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clLayout = clLayout;
        this.exceptionEmptyLayout = exceptionEmptyLayout;
        this.menuView = menuView;
        this.normalArticleTextView = normalArticleTextView;
        this.orderTextView = orderTextView;
        this.recyclerView = recyclerView;
        this.searchEdit = searchEdit;
        this.searchImage = searchImage;
        this.searchLayout = searchLayout;
        this.smartFooterView = smartFooterView;
        this.smartLayout = smartLayout;
        this.stateLayout = stateLayout;
        this.testEdit = testEdit;
        this.testInputLayout = testInputLayout;
        this.topAddImg = topAddImg;
        this.topBgImg = topBgImg;
    }

    @NonNull
    public static ActivityLongTextListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form, with DataBindingUtil.getDefaultComponent() as the component. Passing
        // attachToRoot true adds the tree to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLongTextListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.P, passing root and attachToRoot to inflateInternal unchanged.
        return ViewDataBinding.<ActivityLongTextListBinding>inflateInternal(inflater, R.layout.P, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLongTextListBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the two-argument form with the default component, which inflates the tree
        // detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLongTextListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and false leave the inflated tree without a parent.
        return ViewDataBinding.<ActivityLongTextListBinding>inflateInternal(inflater, R.layout.P, null, false, component);
    }

    public static ActivityLongTextListBinding bind(@NonNull View view) {
        // Uses the default component to bind a view that is already inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLongTextListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from R.layout.P.
        return (ActivityLongTextListBinding)bind(component, view, R.layout.P);
    }
}
