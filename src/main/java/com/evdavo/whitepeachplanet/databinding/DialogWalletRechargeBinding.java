/*
 * Holds five views of layout R.layout.B2: two RelativeLayouts and three TextViews. They are
 * assigned once through the constructor by a concrete subclass. All inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.B2. Both bind overloads end in
 * ViewDataBinding.bind with that id. The non-deprecated forms just pass
 * DataBindingUtil.getDefaultComponent() as the component.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public abstract class DialogWalletRechargeBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rlWxPay;
    @NonNull
    public final RelativeLayout rlZfbPay;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvWxPay;
    @NonNull
    public final TextView tvZfbPay;
    /**
     * _localFieldCount goes to ViewDataBinding; each view is stored as passed and never
     * reassigned.
     */
    public DialogWalletRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout rlWxPay, RelativeLayout rlZfbPay, TextView tvName, TextView tvWxPay,
        TextView tvZfbPay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlWxPay = rlWxPay;
        this.rlZfbPay = rlZfbPay;
        this.tvName = tvName;
        this.tvWxPay = tvWxPay;
        this.tvZfbPay = tvZfbPay;
    }

    @NonNull
    public static DialogWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil.getDefaultComponent() as the component. The four-argument overload performs the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogWalletRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent with attachToRoot false returns a tree the caller must attach itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.B2, null, false, component);
    }

    @Deprecated
    @NonNull
    public static DialogWalletRechargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The tree is added to root only when attachToRoot is true; the binding is returned either
        // way.
        return ViewDataBinding.inflateInternal(inflater, R.layout.B2, root, attachToRoot, component);
    }

    public static DialogWalletRechargeBinding bind(@NonNull View view) {
        // Wraps a view already inflated from R.layout.B2, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogWalletRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for R.layout.B2 and casts it to this type.
        return (DialogWalletRechargeBinding)bind(component, view, R.layout.B2);
    }
}
