/*
 * Binds the guide step layout R.layout.i0 to the root plus eight typed child fields: an
 * RCImageView, two image views, plain and AppCompat text views and a DocumentInfoItemView. bind is
 * the single point where children are resolved. It tries eight IDs in a fixed order, stops at the
 * first that is not found and throws with that ID's resource name, and otherwise builds the
 * binding. The two inflate overloads only create the root view and hand it to bind.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.DocumentInfoItemView;

import evdavo.taobaibai.base.widget.RCImageView;

public final class ItemGuideNicknameAvatarBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final RCImageView avatarView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Declared as a plain TextView, so bind accepts any TextView subclass at R.id.o2.
     */
    @NonNull
    public final TextView nicknameText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final DocumentInfoItemView infoItem;

    public ItemGuideNicknameAvatarBinding(@NonNull ConstraintLayout root,
            @NonNull RCImageView avatarView, @NonNull AppCompatImageView icon,
            @NonNull AppCompatImageView arrowIcon, @NonNull AppCompatTextView titleText,
            @NonNull TextView nicknameText, @NonNull TextView hintText,
            @NonNull AppCompatTextView actionText, @NonNull DocumentInfoItemView infoItem) {
        this.root = root;
        this.avatarView = avatarView;
        this.icon = icon;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.nicknameText = nicknameText;
        this.hintText = hintText;
        this.actionText = actionText;
        this.infoItem = infoItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGuideNicknameAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGuideNicknameAvatarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from parent while attaching is left to the flag; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.i0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGuideNicknameAvatarBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            // Lookups run in the order of the constructor's parameters; with R.id.n0 and R.id.K0
            // both missing, the break at R.id.n0 means only that one is reported.
            id = R.id.n0;
            RCImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.J0;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.K0;
            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
            if (arrowIcon == null) {
                break missingId;
            }

            id = R.id.Y2;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.o2;
            // If the view at R.id.o2 exists but is not a TextView, the cast on assignment throws
            // ClassCastException rather than taking the missing-view path.
            TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
            if (nicknameText == null) {
                break missingId;
            }

            id = R.id.p2;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.H3;
            AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = R.id.k4;
            DocumentInfoItemView infoItem = ViewBindings.findChildViewById(rootView, id);
            if (infoItem == null) {
                break missingId;
            }

            // Reached only after all eight lookups returned non-null; rootView must be a
            // ConstraintLayout or the cast throws.
            return new ItemGuideNicknameAvatarBinding((ConstraintLayout) rootView, avatarView, icon,
                    arrowIcon, titleText, nicknameText, hintText, actionText, infoItem);
        }
        // id is the last ID assigned before the break, so the message names the first missing
        // child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
