/*
 * Abstract data-binding class for the short_text_article layout. Its six final fields include
 * head, which holds another binding object and not a view. The constructor sets each field once.
 * The static factories inflate or bind through ViewDataBinding with R.layout.short_text_article
 * and cast to this type. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(), so callers only choose the inflater, the parent and
 * whether to attach.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;
import com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView;
import com.evdavo.whitepeachplanet.view.MultiArticleBottomView;
import com.evdavo.whitepeachplanet.view.NineImageLayout;

public abstract class ShortTextArticleBinding extends ViewDataBinding {
    @NonNull
    public final MultiArticleBottomView bottomLayout;

    /**
     * Holds a LayoutArticleHeadBinding, so the views in this part are reached through head's own
     * fields rather than directly on this class.
     */
    @NonNull
    public final LayoutArticleHeadBinding head;

    @NonNull
    public final HtmlLoaderTextView itemContentTv;

    @NonNull
    public final NineImageLayout nineImagelayout;

    @NonNull
    public final AppCompatTextView tvFull;

    @NonNull
    public final IncreaseWidthVoiceView viewVoice;

    /**
     * The generated subclass passes each view and the nested head binding after resolving them
     * from the inflated tree.
     */
    public ShortTextArticleBinding(Object _bindingComponent, View _root, int _localFieldCount, MultiArticleBottomView bottomLayout, LayoutArticleHeadBinding head, HtmlLoaderTextView itemContentTv, NineImageLayout nineImagelayout, AppCompatTextView tvFull, IncreaseWidthVoiceView viewVoice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.head = head;
        this.itemContentTv = itemContentTv;
        this.nineImagelayout = nineImagelayout;
        this.tvFull = tvFull;
        this.viewVoice = viewVoice;
    }

    @NonNull
    public static ShortTextArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the parent and attach flag unchanged and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShortTextArticleBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal with a null parent and attachToRoot false, so the root it
        // returns is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ShortTextArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ShortTextArticleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.short_text_article, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ShortTextArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ShortTextArticleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.short_text_article, root, attachToRoot, component);
    }

    /**
     * Wraps a view tree that is already inflated from short_text_article, including its head part,
     * instead of inflating it again.
     */
    public static ShortTextArticleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShortTextArticleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ShortTextArticleBinding) ViewDataBinding.bind(component, view, R.layout.short_text_article);
    }
}
