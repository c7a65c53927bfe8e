/*
 * Binds the guide step layout R.layout.h0 to typed fields for an icon, a title, a subtitle and two
 * DocumentInfoItemView rows. Both inflate overloads end in bind, which resolves five child IDs one
 * after another. It returns a binding only when none is missing; otherwise it throws an exception
 * carrying the resource name of the first absent ID.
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
import com.evdavo.whitepeachplanet.ui.widget.DocumentInfoItemView;

public final class ItemGuideBornNowPlaceBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final DocumentInfoItemView bornItem;

    @NonNull
    public final DocumentInfoItemView nowPlaceItem;

    public ItemGuideBornNowPlaceBinding(@NonNull ConstraintLayout root,
            @NonNull AppCompatImageView icon, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText, @NonNull DocumentInfoItemView bornItem,
            @NonNull DocumentInfoItemView nowPlaceItem) {
        this.root = root;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bornItem = bornItem;
        this.nowPlaceItem = nowPlaceItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGuideBornNowPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and has no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuideBornNowPlaceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false keeps the returned view as the layout
        // root; the attach step below is separate and needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.h0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuideBornNowPlaceBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            // Five lookups follow; for example, if only R.id.W3 is absent, the first three
            // succeed, id ends as R.id.W3 and the thrown message names that resource.
            id = R.id.J0;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.X2;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.Y2;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.W3;
            DocumentInfoItemView bornItem = ViewBindings.findChildViewById(rootView, id);
            if (bornItem == null) {
                break missingId;
            }

            id = R.id.l4;
            DocumentInfoItemView nowPlaceItem = ViewBindings.findChildViewById(rootView, id);
            if (nowPlaceItem == null) {
                break missingId;
            }

            // The root cast is unchecked, so any root type other than ConstraintLayout throws
            // ClassCastException here.
            return new ItemGuideBornNowPlaceBinding((ConstraintLayout) rootView, icon, titleText,
                    subtitleText, bornItem, nowPlaceItem);
        }
        // getResourceName turns the numeric ID back into its full resource name, so the message is
        // readable instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
