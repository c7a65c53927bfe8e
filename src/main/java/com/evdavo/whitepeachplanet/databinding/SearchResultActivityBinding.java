/*
 * Abstract data-binding class for the search_result_activity layout that gives typed access to six
 * of its views through public final fields, which the constructor sets once. The static factories
 * either inflate the layout or attach to a view tree that already exists. Each one ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.search_result_activity and
 * casts the result to this type, so the binding created for that layout id must extend this class.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

public abstract class SearchResultActivityBinding extends ViewDataBinding {
    @NonNull
    public final ComposeView composeView;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final PlantToolBarLayout pblTop;

    @NonNull
    public final LinearLayout rlTxt;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Called by the generated subclass, which passes in the views it resolved from the inflated
     * tree; _localFieldCount goes straight to ViewDataBinding.
     */
    public SearchResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ComposeView composeView, EditText etSearch, ImageView ivBack, PlantToolBarLayout pblTop, LinearLayout rlTxt, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.composeView = composeView;
        this.etSearch = etSearch;
        this.ivBack = ivBack;
        this.pblTop = pblTop;
        this.rlTxt = rlTxt;
        this.viewPager = viewPager;
    }

    @NonNull
    public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component, so the root and
        // attach flag reach inflateInternal unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload, which inflates with a null parent and
        // attachToRoot false, so the returned root view has no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (SearchResultActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_result_activity, null, false, component);
    }

    @Deprecated
    @NonNull
    public static SearchResultActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (SearchResultActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_result_activity, root, attachToRoot, component);
    }

    /**
     * Builds a binding over a view tree that is already inflated instead of inflating a new one.
     */
    public static SearchResultActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (SearchResultActivityBinding) ViewDataBinding.bind(component, view, R.layout.search_result_activity);
    }
}
