/*
 * Holds five views of layout R.layout.z2: a NestedScrollView, a SpanTextView and three
 * AppCompatTextViews. The constructor assigns them once, and a concrete subclass supplies them.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with R.layout.z2. Each bind
 * overload ends in ViewDataBinding.bind with that id. The non-deprecated overloads differ only in
 * passing DataBindingUtil.getDefaultComponent() as the component.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

import evdavo.taobaibai.base.widget.SpanTextView;

public abstract class DialogUnsubscribePolicyBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView scrollContent;
    @NonNull
    public final SpanTextView tvContent;
    @NonNull
    public final AppCompatTextView tvDialogCancel;
    @NonNull
    public final AppCompatTextView tvDialogOk;
    @NonNull
    public final AppCompatTextView tvTitle;
    /**
     * _localFieldCount is forwarded to ViewDataBinding; the five views are stored exactly as
     * passed and never reassigned.
     */
    public DialogUnsubscribePolicyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        NestedScrollView scrollContent, SpanTextView tvContent, AppCompatTextView tvDialogCancel,
        AppCompatTextView tvDialogOk, AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollContent = scrollContent;
        this.tvContent = tvContent;
        this.tvDialogCancel = tvDialogCancel;
        this.tvDialogOk = tvDialogOk;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogUnsubscribePolicyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component. The four-argument overload performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogUnsubscribePolicyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogUnsubscribePolicyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a tree the caller must attach to a
        // container itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.z2, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogUnsubscribePolicyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the new tree is added to root; the binding is returned in both
        // cases.
        return ViewDataBinding.inflateInternal(inflater, R.layout.z2, root, attachToRoot, component);
    }

    public static DialogUnsubscribePolicyBinding bind(@NonNull View view) {
        // Attaches a binding to a view already inflated from R.layout.z2, with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogUnsubscribePolicyBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for R.layout.z2 and casts it to this type.
        return (DialogUnsubscribePolicyBinding)bind(component, view, R.layout.z2);
    }
}
