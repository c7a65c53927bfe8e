/*
 * Exposes typed references to the views of layout R.layout.h4 as final fields that are set once in
 * the constructor. One field is itself a LineBinding for an included layout, so its views are
 * reached through that nested binding. The short inflate and bind overloads supply
 * DataBindingUtil's default component and forward to the component-taking versions, which obtain
 * the concrete binding from ViewDataBinding.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;
import com.evdavo.whitepeachplanet.view.ShortTextBottomView;

public abstract class ItemPhaseInfo3Binding extends ViewDataBinding {

    @NonNull
    public final ShortTextBottomView foot;

    @NonNull
    public final ImageView ivPhase;

    @NonNull
    public final ImageView ivStar;

    /**
     * This field is a nested binding rather than a view, so code reaches the included layout's
     * views through this object's own fields.
     */
    @NonNull
    public final LineBinding line;

    @NonNull
    public final LinearLayout llAll;

    /**
     * Grouped separately from llAll, which makes the empty-state views reachable as one container.
     */
    @NonNull
    public final LinearLayout llEmptyPhase;

    @NonNull
    public final LinearLayout llHotComment;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final HtmlLoaderTextView tvHotComment;

    @NonNull
    public final TextView tvPhase;

    @NonNull
    public final TextView tvPhaseEmpty;

    @NonNull
    public final TextView tvStar;

    @NonNull
    public final TextView tvState;

    /**
     * The subclass passes arguments positionally, so this order must match it exactly; line sits
     * among the views as a binding object.
     */
    public ItemPhaseInfo3Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ShortTextBottomView foot, ImageView ivPhase, ImageView ivStar, LineBinding line,
        LinearLayout llAll, LinearLayout llEmptyPhase, LinearLayout llHotComment, TextView tvContent,
        HtmlLoaderTextView tvHotComment, TextView tvPhase, TextView tvPhaseEmpty, TextView tvStar,
        TextView tvState) {
        // The count of observable fields goes to the parent, which uses it for change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.foot = foot;
        this.ivPhase = ivPhase;
        this.ivStar = ivStar;
        this.line = line;
        this.llAll = llAll;
        this.llEmptyPhase = llEmptyPhase;
        this.llHotComment = llHotComment;
        this.tvContent = tvContent;
        this.tvHotComment = tvHotComment;
        this.tvPhase = tvPhase;
        this.tvPhaseEmpty = tvPhaseEmpty;
        this.tvStar = tvStar;
        this.tvState = tvState;
    }

    @NonNull
    public static ItemPhaseInfo3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhaseInfo3Binding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPhaseInfo3Binding bind(@NonNull View view) {
        // Fills in the default component for an already inflated view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPhaseInfo3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.h4 and returns its binding. With attachToRoot false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemPhaseInfo3Binding>inflateInternal(inflater, R.layout.h4, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPhaseInfo3Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and false, the returned root is detached, and its layout_ attributes are
        // not applied yet.
        return ViewDataBinding.<ItemPhaseInfo3Binding>inflateInternal(inflater, R.layout.h4, null, false, component);
    }

    @Deprecated
    public static ItemPhaseInfo3Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root inflated from R.layout.h4.
        return (ItemPhaseInfo3Binding)bind(component, view, R.layout.h4);
    }
}
