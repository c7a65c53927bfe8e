/*
 * Holds the views of layout R.layout.A2 as public final fields: a checkbox, two images, a
 * LinearLayout, text views and a SpanTextView. It also holds a nested LineBinding for the view
 * called line. A concrete subclass passes them all through the constructor once. The inflate
 * overloads end in ViewDataBinding.inflateInternal with R.layout.A2. The bind overloads end in
 * ViewDataBinding.bind. The non-deprecated forms only add DataBindingUtil.getDefaultComponent() as
 * the component.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

import evdavo.taobaibai.base.widget.SpanTextView;

public abstract class DialogWalletBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox cbAgreeOnlinePolicy;
    @NonNull
    public final ImageView ivAmount;
    @NonNull
    public final ImageView ivRadio;
    /**
     * A binding object rather than a view; its own fields give access to the views inside line.
     */
    @NonNull
    public final LineBinding line;
    @NonNull
    public final LinearLayout llHelp;
    @NonNull
    public final TextView tvAmount;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final SpanTextView tvOnlinePolicy;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvRemain;
    /**
     * Twelve views plus _localFieldCount; the count goes to ViewDataBinding, and each argument is
     * stored as passed.
     */
    public DialogWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatCheckBox cbAgreeOnlinePolicy, ImageView ivAmount, ImageView ivRadio,
        LineBinding line, LinearLayout llHelp, TextView tvAmount, TextView tvBalance,
        TextView tvMoney, TextView tvName, SpanTextView tvOnlinePolicy, TextView tvPay,
        TextView tvRemain) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreeOnlinePolicy = cbAgreeOnlinePolicy;
        this.ivAmount = ivAmount;
        this.ivRadio = ivRadio;
        this.line = line;
        this.llHelp = llHelp;
        this.tvAmount = tvAmount;
        this.tvBalance = tvBalance;
        this.tvMoney = tvMoney;
        this.tvName = tvName;
        this.tvOnlinePolicy = tvOnlinePolicy;
        this.tvPay = tvPay;
        this.tvRemain = tvRemain;
    }

    @NonNull
    public static DialogWalletBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWalletBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWalletBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned tree is detached until the
        // caller adds it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.A2, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogWalletBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The tree is added to root only when attachToRoot is true; the binding is returned either
        // way.
        return ViewDataBinding.inflateInternal(inflater, R.layout.A2, root, attachToRoot, component);
    }

    public static DialogWalletBinding bind(@NonNull View view) {
        // Wraps a view already inflated from R.layout.A2, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for R.layout.A2 and casts it to this type.
        return (DialogWalletBinding)bind(component, view, R.layout.A2);
    }
}
