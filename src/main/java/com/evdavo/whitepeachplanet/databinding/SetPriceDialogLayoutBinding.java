/*
 * View binding for set_price_dialog_layout that uses plain lookups instead of data binding. It
 * resolves five required child views by id in a fixed order and stops at the first one missing.
 * inflate always inflates detached, then attaches by hand if asked, and hands the new root to
 * bind, so both paths run the same checks. getRoot returns the ConstraintLayout the layout is
 * inflated into.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class SetPriceDialogLayoutBinding implements ViewBinding {
    @NonNull
    public final TextView cancelTv;

    @NonNull
    public final TextView completeTv;

    @NonNull
    public final EditText priceEdit;

    /**
     * Private, and callers reach it only through getRoot, which returns the ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tipsTv;

    @NonNull
    public final TextView titleTv;

    private SetPriceDialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancelTv, @NonNull TextView completeTv, @NonNull EditText priceEdit, @NonNull TextView tipsTv, @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.cancelTv = cancelTv;
        this.completeTv = completeTv;
        this.priceEdit = priceEdit;
        this.tipsTv = tipsTv;
        this.titleTv = titleTv;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SetPriceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SetPriceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the parent supply layout params without
        // attaching. If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.set_price_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SetPriceDialogLayoutBinding bind(@NonNull View rootView) {
        // id tracks the view being looked up so a missing one is reported by name
        int id = R.id.cancel_tv;
        // findChildViewById searches the root's descendants. Each later lookup runs only if the
        // earlier ones succeeded.
        TextView cancelTv = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cancelTv != null) {
            id = R.id.complete_tv;
            TextView completeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (completeTv != null) {
                id = R.id.price_edit;
                EditText priceEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
                if (priceEdit != null) {
                    id = R.id.tips_tv;
                    TextView tipsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tipsTv != null) {
                        id = R.id.title_tv;
                        TextView titleTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleTv != null) {
                            // Casts the root to ConstraintLayout, so a root of any other type
                            // throws ClassCastException.
                            return new SetPriceDialogLayoutBinding((ConstraintLayout) rootView, cancelTv, completeTv, priceEdit, tipsTv, titleTv);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if price_edit is absent, id still
        // holds R.id.price_edit and the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
