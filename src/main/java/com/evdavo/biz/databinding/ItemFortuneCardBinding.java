/*
 * Binds the card item layout R.layout.f0 to typed references for its root ConstraintLayout, one
 * image view and one text view. Both inflate overloads end in bind, which can also be called on a
 * view inflated elsewhere. bind resolves each child by ID and either builds the binding or throws,
 * naming the first ID it could not find.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;

public final class ItemFortuneCardBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView cardImage;

    @NonNull
    public final AppCompatTextView cardText;

    public ItemFortuneCardBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView cardImage, @NonNull AppCompatTextView cardText) {
        this.root = root;
        this.cardImage = cardImage;
        this.cardText = cardText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemFortuneCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFortuneCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for its layout params; attaching happens
        // separately below, and with attachToParent true a null parent makes addView throw.
        View root = inflater.inflate(R.layout.f0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFortuneCardBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = R.id.P0;
            AppCompatImageView cardImage = ViewBindings.findChildViewById(rootView, id);
            if (cardImage == null) {
                break missingId;
            }

            id = R.id.A2;
            AppCompatTextView cardText = ViewBindings.findChildViewById(rootView, id);
            if (cardText == null) {
                break missingId;
            }

            // The root cast is unchecked, so a root that is not a ConstraintLayout throws
            // ClassCastException here even after both children were found.
            return new ItemFortuneCardBinding((ConstraintLayout) rootView, cardImage, cardText);
        }
        // id still holds the ID whose lookup returned null, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
