/*
 * Declares the typed fields of a data-binding layout that holds two nested bindings plus one view
 * found by id. Every static bind and inflate call is routed through ViewDataBinding with layout
 * q6. The non-deprecated overloads pass the default component from DataBindingUtil, while the
 * deprecated ones take a component directly. ViewDataBinding picks the concrete binding from the
 * layout id, so the casts hold only for views of that layout.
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
import com.evdavo.whitepeachplanet.view.InterceptClickFragment;

public abstract class ViewArticleNormalDetailBinding extends ViewDataBinding {
    @NonNull
    public final InterceptClickFragment articleStateLayout;

    @NonNull
    public final LayoutTitleBinding title;

    @NonNull
    public final ArticleCommentLayoutBinding viewComments;

    /**
     * _localFieldCount is how many observable fields the base class tracks for this binding; the
     * subclass passes one per nested binding.
     */
    public ViewArticleNormalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            InterceptClickFragment articleStateLayout, LayoutTitleBinding title,
            ArticleCommentLayoutBinding viewComments) {
        super(_bindingComponent, _root, _localFieldCount);
        this.articleStateLayout = articleStateLayout;
        this.title = title;
        this.viewComments = viewComments;
    }

    public static ViewArticleNormalDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewArticleNormalDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewArticleNormalDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout q6 for this cast to hold.
        return (ViewArticleNormalDetailBinding) ViewDataBinding.bind(component, view, R.layout.q6);
    }

    @NonNull
    @Deprecated
    public static ViewArticleNormalDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewArticleNormalDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.q6, root, attachToRoot, component);
    }

    @NonNull
    public static ViewArticleNormalDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewArticleNormalDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and unattached, so the root gets no layout params from a
        // container.
        return (ViewArticleNormalDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.q6, null, false, component);
    }
}
