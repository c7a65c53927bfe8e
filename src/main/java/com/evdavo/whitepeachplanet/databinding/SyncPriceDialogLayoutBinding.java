/*
 * Binds a dialog layout whose root is a ConstraintLayout and which holds five text views and two
 * plain line views. inflate creates the view without attaching it, adds it to the parent itself if
 * asked, and passes it to bind. bind checks the six ids in a fixed order and stops at the first
 * one that is absent. It then throws a NullPointerException that carries that id's resource name.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class SyncPriceDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelTextView;

    @NonNull
    public final View line2View;

    @NonNull
    public final View lineView;

    @NonNull
    public final TextView syncTextView;

    @NonNull
    public final TextView tipsTv;

    @NonNull
    public final TextView titleTv;

    private SyncPriceDialogLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView cancelTextView,
            @NonNull View line2View,
            @NonNull View lineView,
            @NonNull TextView syncTextView,
            @NonNull TextView tipsTv,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.cancelTextView = cancelTextView;
        this.line2View = line2View;
        this.lineView = lineView;
        this.syncTextView = syncTextView;
        this.tipsTv = tipsTv;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SyncPriceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent layout params apply and the caller must place
        // getRoot in the view tree.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SyncPriceDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Passing false here and calling addView below means parent only supplies layout params
        // during inflation; when attachToParent is true, parent must not be null because addView
        // is called on it directly.
        View view = inflater.inflate(R.layout.sync_price_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SyncPriceDialogLayoutBinding bind(@NonNull View view) {
        // id is set again before each lookup, so after a break it still names the failing view: if
        // cancel_text_view exists but line2_view does not, the message names line2_view.
        int id;
        missingId: {
            id = R.id.cancel_text_view;
            TextView cancelTextView = ViewBindings.findChildViewById(view, id);
            if (cancelTextView == null) {
                break missingId;
            }

            id = R.id.line2_view;
            View line2View = ViewBindings.findChildViewById(view, id);
            if (line2View == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(view, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.sync_text_view;
            TextView syncTextView = ViewBindings.findChildViewById(view, id);
            if (syncTextView == null) {
                break missingId;
            }

            id = R.id.tips_tv;
            TextView tipsTv = ViewBindings.findChildViewById(view, id);
            if (tipsTv == null) {
                break missingId;
            }

            id = R.id.title_tv;
            TextView titleTv = ViewBindings.findChildViewById(view, id);
            if (titleTv == null) {
                break missingId;
            }

            // The cast requires view to be the layout's ConstraintLayout root; passing an inner
            // view of another type fails here with a ClassCastException.
            return new SyncPriceDialogLayoutBinding((ConstraintLayout) view, cancelTextView,
                    line2View, lineView, syncTextView, tipsTv, titleTv);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
