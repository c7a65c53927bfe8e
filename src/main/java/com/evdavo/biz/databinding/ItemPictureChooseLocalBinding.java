/*
 * Binds layout R.layout.k0 to its root ConstraintLayout, two image views and a LinearLayout. bind
 * looks up the three children in order and throws with the resource name of the first missing one.
 * The container field needs no lookup because it is the root itself. Both inflate overloads create
 * the root and pass it to bind.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;

public final class ItemPictureChooseLocalBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView checkIcon;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * Same object as root, because bind fills both from rootView, so changes through either
     * reference affect one view.
     */
    @NonNull
    public final ConstraintLayout container;

    public ItemPictureChooseLocalBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView imageView, @NonNull ImageView checkIcon,
            @NonNull LinearLayout contentLayout, @NonNull ConstraintLayout container) {
        this.root = root;
        this.imageView = imageView;
        this.checkIcon = checkIcon;
        this.contentLayout = contentLayout;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemPictureChooseLocalBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root inflated without a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPictureChooseLocalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root the parent's layout params without
        // attaching it; with attachToParent true, a null parent makes addView throw.
        View root = inflater.inflate(R.layout.k0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPictureChooseLocalBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            // For example, with R.id.j0 absent, id is R.id.j0 when the break runs and the message
            // reports it; R.id.g1 is then never checked.
            id = R.id.I;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.j0;
            ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkIcon == null) {
                break missingId;
            }

            id = R.id.g1;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // No lookup is needed here, so this step cannot take the missing-view path; the cast
            // throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout container = (ConstraintLayout) rootView;

            return new ItemPictureChooseLocalBinding((ConstraintLayout) rootView, imageView,
                    checkIcon, contentLayout, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
