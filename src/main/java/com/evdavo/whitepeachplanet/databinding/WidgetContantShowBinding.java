/*
 * Abstract data-binding base for a layout that exposes four views: a LinearLayout, a
 * HorizontalScrollView and two AppCompatTextViews. Every static bind overload funnels into
 * ViewDataBinding.bind with R.layout.M6, and every inflate overload funnels into
 * ViewDataBinding.inflateInternal with the same id. Overloads without a component use
 * DataBindingUtil's default component. Each result is cast to this type, so the library must
 * return a subclass of it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class WidgetContantShowBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout llSelects;

    @NonNull
    public final HorizontalScrollView scrollView;

    @NonNull
    public final AppCompatTextView tvCompleteSelect;

    @NonNull
    public final AppCompatTextView tvCompleteTips;

    /**
     * Subclasses pass in the views they mapped. localFieldCount is forwarded unchanged to
     * ViewDataBinding.
     */
    public WidgetContantShowBinding(Object bindingComponent, View root, int localFieldCount,
            LinearLayout llSelects, HorizontalScrollView scrollView, AppCompatTextView tvCompleteSelect,
            AppCompatTextView tvCompleteTips) {
        super(bindingComponent, root, localFieldCount);
        this.llSelects = llSelects;
        this.scrollView = scrollView;
        this.tvCompleteSelect = tvCompleteSelect;
        this.tvCompleteTips = tvCompleteTips;
    }

    public static WidgetContantShowBinding bind(@NonNull View view) {
        // Supplies DataBindingUtil's default component and defers to the two-argument bind.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WidgetContantShowBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to ViewDataBinding.bind with this layout's id. The cast requires the returned
        // binding to be a WidgetContantShowBinding.
        return (WidgetContantShowBinding) bind(component, view, R.layout.M6);
    }

    @NonNull
    public static WidgetContantShowBinding inflate(@NonNull LayoutInflater inflater) {
        // Supplies the default component and continues down the overload chain.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetContantShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and does not attach, so the root is returned detached.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    public static WidgetContantShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and adds only the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WidgetContantShowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here. The cast relies on the binding created for R.layout.M6
        // being a subclass of this type.
        return (WidgetContantShowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.M6, root, attachToRoot, component);
    }
}
