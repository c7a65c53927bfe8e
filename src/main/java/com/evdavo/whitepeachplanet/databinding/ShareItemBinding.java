/*
 * View binding for share_item: it inflates the layout detached, attaches it only on request, and
 * bind checks for the single required ImageView before wrapping the LinearLayout root.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class ShareItemBinding implements ViewBinding {
    @NonNull
    public final ImageView ivShareImage;

    @NonNull
    private final LinearLayout rootView;

    private ShareItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivShareImage) {
        this.rootView = rootView;
        this.ivShareImage = ivShareImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only, and it must not be null if attachToParent is
        // true, because addView is called on it.
        View root = inflater.inflate(R.layout.share_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShareItemBinding bind(@NonNull View rootView) {
        int id = R.id.iv_share_image;
        ImageView ivShareImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivShareImage != null) {
            // Casts the root to LinearLayout, which fails with ClassCastException for a root of
            // any other type.
            return new ShareItemBinding((LinearLayout) rootView, ivShareImage);
        }
        // Thrown when iv_share_image is not among the root's descendants; the message uses that
        // resource's name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
