/*
 * Binds layout R.layout.m0 to its root RelativeLayout and eight child references: an image view,
 * three plain views, three text views and the content layout. bind resolves seven IDs in a fixed
 * order and throws with the resource name of the first one not found. contentLayout is taken from
 * the root itself rather than looked up. Both inflate overloads create the root and pass it to
 * bind.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;

public final class LayoutCustomItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView iconView;

    /**
     * Typed as a plain View, so any view at R.id.t1 satisfies the lookup.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * Same RelativeLayout object as root, since bind assigns it from rootView.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    public LayoutCustomItemBinding(@NonNull RelativeLayout root, @NonNull ImageView iconView,
            @NonNull View divider, @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull RelativeLayout contentLayout, @NonNull TextView valueText,
            @NonNull View topDivider, @NonNull View bottomDivider) {
        this.root = root;
        this.iconView = iconView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent and attachment from the flag below; attachToParent true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.m0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomItemBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            // Seven lookups run in this order; if R.id.v1 and R.id.R3 were both missing, the chain
            // stops at R.id.v1 and only that ID is named.
            id = R.id.O0;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.t1;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.v1;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.w1;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Taken from the root rather than looked up, so this step has no missing-view case; a
            // root that is not a RelativeLayout throws ClassCastException here, before the
            // remaining lookups run.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = R.id.b2;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.P3;
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = R.id.R3;
            View bottomDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomDivider == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null; root and contentLayout end up as
            // the same object.
            return new LayoutCustomItemBinding((RelativeLayout) rootView, iconView, divider,
                    titleText, subtitleText, contentLayout, valueText, topDivider, bottomDivider);
        }
        // id names the lookup that broke out, which is how the message points at the first missing
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
