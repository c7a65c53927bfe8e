/*
 * Declares the public view fields of the long-text item layout without an image, along with the
 * static entry points that create a binding for it. The bind overloads attach to a view that is
 * already inflated, and the inflate overloads build the tree from
 * R.layout.long_text_item_no_image. Both routes end in the base class and cast its result back to
 * this type.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;
import com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView;
import com.evdavo.whitepeachplanet.view.MultiArticleBottomView;

/**
 * Holds one final reference for each of eight views, which the constructor sets once.
 */
public abstract class LongTextItemNoImageBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final MultiArticleBottomView bottomLayout;
    @NonNull
    public final TextView itemTitleTv;
    @NonNull
    public final AppCompatTextView tvFull;
    /**
     * head is the binding of an included layout, not a view; the Impl subclass passes null here
     * when the included root is absent.
     */
    @NonNull
    public final LayoutArticleHeadBinding head;
    @NonNull
    public final ConstraintLayout itemContentLayout;
    @NonNull
    public final HtmlLoaderTextView itemContentTv;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final IncreaseWidthVoiceView viewVoice;
    /**
     * The parameters run in alphabetical order, not in the field order above, so a subclass must
     * pass its views in exactly this sequence. itemTitleTv and tvFull both accept an
     * AppCompatTextView, so swapping them would still compile.
     */
    public LongTextItemNoImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiArticleBottomView bottomLayout
        , LayoutArticleHeadBinding head
        , ConstraintLayout itemContentLayout
        , HtmlLoaderTextView itemContentTv
        , TextView itemTitleTv
        , AppCompatTextView tvFull
        , View viewDivider
        , IncreaseWidthVoiceView viewVoice
    ) {
        // The local field count sizes the base class's table of watched observables; the Impl
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.head = head;
        this.itemContentLayout = itemContentLayout;
        this.itemContentTv = itemContentTv;
        this.itemTitleTv = itemTitleTv;
        this.tvFull = tvFull;
        this.viewDivider = viewDivider;
        this.viewVoice = viewVoice;
    }
    public static LongTextItemNoImageBinding bind(@NonNull View view) {
        // Fills in the component set through DataBindingUtil, which may be null.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LongTextItemNoImageBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind picks the binding class from this layout id, so the cast holds only for
        // views inflated from this layout.
        return (LongTextItemNoImageBinding)bind(component, view, R.layout.long_text_item_no_image);
    }
    @NonNull
    public static LongTextItemNoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters; with true, the new tree is
        // also added to it.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LongTextItemNoImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LongTextItemNoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Behaves like the four-argument form called with a null parent and attachToRoot false.
        return (LongTextItemNoImageBinding)inflateInternal(inflater, R.layout.long_text_item_no_image, null, false, component);
    }
    @Deprecated
    @NonNull
    public static LongTextItemNoImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LongTextItemNoImageBinding)inflateInternal(inflater, R.layout.long_text_item_no_image, root, attachToRoot, component);
    }
}
