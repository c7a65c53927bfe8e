/*
 * Binds layout R.layout.l0 to its root RelativeLayout and two ImageView children. bind resolves
 * both IDs in order and returns the binding only if each is found. Otherwise it throws with the
 * first missing ID's resource name. Both inflate overloads end in bind.
 */
package com.evdavo.biz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.biz.R;

public final class LayoutCustomCropBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView cropImage;

    @NonNull
    public final ImageView overlayImage;

    public LayoutCustomCropBinding(@NonNull RelativeLayout root, @NonNull ImageView cropImage,
            @NonNull ImageView overlayImage) {
        this.root = root;
        this.cropImage = cropImage;
        this.overlayImage = overlayImage;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static LayoutCustomCropBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutCustomCropBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; the attach step below requires a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.l0, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomCropBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            // If R.id.q1 is present but R.id.r1 is not, id ends as R.id.r1 and the exception names
            // it.
            id = R.id.q1;
            ImageView cropImage = ViewBindings.findChildViewById(rootView, id);
            if (cropImage == null) {
                break missingId;
            }

            id = R.id.r1;
            ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
            if (overlayImage == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; the unchecked cast throws ClassCastException
            // otherwise.
            return new LayoutCustomCropBinding((RelativeLayout) rootView, cropImage, overlayImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Raised only when a lookup returned null, after id was set to that lookup's ID.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
