/*
 * Exposes typed references to sixteen views of layout R.layout.g4, including custom score and text
 * views, as final fields that are set once in the constructor. Instances come only from the static
 * methods. The short overloads add DataBindingUtil's default component and forward to the
 * component-taking inflate or bind, which ask ViewDataBinding for the concrete binding of that
 * layout. Callers read the fields directly after creation, because no data is bound here.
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
import com.evdavo.whitepeachplanet.view.ArcScoreView;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;
import com.evdavo.whitepeachplanet.view.ShortTextBottomView;

public abstract class ItemPhaseInfo1Binding extends ViewDataBinding {

    @NonNull
    public final ArcScoreView arcScoreView;

    @NonNull
    public final ShortTextBottomView foot;

    @NonNull
    public final ImageView ivScore;

    @NonNull
    public final ImageView ivStar;

    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llHotComment;

    @NonNull
    public final LinearLayout llScore;

    @NonNull
    public final LinearLayout llScoreTips;

    @NonNull
    public final LinearLayout llScoreTitle;

    @NonNull
    public final TextView tvContent;

    /**
     * An HtmlLoaderTextView rather than a plain TextView, so its extra methods are reachable from
     * this field.
     */
    @NonNull
    public final HtmlLoaderTextView tvHotComment;

    @NonNull
    public final TextView tvScore;

    @NonNull
    public final TextView tvScoreText;

    @NonNull
    public final TextView tvStar;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View viewLine;

    /**
     * The subclass passes views positionally, so this parameter order is the contract; swapping
     * two same-typed parameters would silently assign views to the wrong fields.
     */
    public ItemPhaseInfo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
        ArcScoreView arcScoreView, ShortTextBottomView foot, ImageView ivScore, ImageView ivStar,
        LinearLayout llAll, LinearLayout llContent, LinearLayout llHotComment,
        LinearLayout llScore, LinearLayout llScoreTips, LinearLayout llScoreTitle,
        TextView tvContent, HtmlLoaderTextView tvHotComment, TextView tvScore, TextView tvScoreText,
        TextView tvStar, View viewLine) {
        // The field count tells the parent how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.arcScoreView = arcScoreView;
        this.foot = foot;
        this.ivScore = ivScore;
        this.ivStar = ivStar;
        this.llAll = llAll;
        this.llContent = llContent;
        this.llHotComment = llHotComment;
        this.llScore = llScore;
        this.llScoreTips = llScoreTips;
        this.llScoreTitle = llScoreTitle;
        this.tvContent = tvContent;
        this.tvHotComment = tvHotComment;
        this.tvScore = tvScore;
        this.tvScoreText = tvScoreText;
        this.tvStar = tvStar;
        this.viewLine = viewLine;
    }

    @NonNull
    public static ItemPhaseInfo1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, then delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPhaseInfo1Binding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, then inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPhaseInfo1Binding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPhaseInfo1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.g4 and returns its binding. With attachToRoot true the view is added
        // to root; with false, root only provides layout parameters.
        return ViewDataBinding.<ItemPhaseInfo1Binding>inflateInternal(inflater, R.layout.g4, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ItemPhaseInfo1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached anywhere.
        return ViewDataBinding.<ItemPhaseInfo1Binding>inflateInternal(inflater, R.layout.g4, null, false, component);
    }

    @Deprecated
    public static ItemPhaseInfo1Binding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root inflated from R.layout.g4 for the cast to hold.
        return (ItemPhaseInfo1Binding)bind(component, view, R.layout.g4);
    }
}
