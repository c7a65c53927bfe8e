/*
 * Binds the two text views of a layout that is inflated directly into a given parent, so the
 * parent itself becomes the root. Views are looked up by id under that root, and a missing one
 * raises an exception that names its id.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class SwitchLayoutBinding implements ViewBinding {
    @NonNull
    private final android.view.View rootView;

    @NonNull
    public final TextView leftTv;

    @NonNull
    public final TextView rightTv;

    private SwitchLayoutBinding(
            @NonNull android.view.View rootView,
            @NonNull TextView leftTv,
            @NonNull TextView rightTv) {
        this.rootView = rootView;
        this.leftTv = leftTv;
        this.rightTv = rightTv;
    }

    @NonNull
    public static SwitchLayoutBinding bind(@NonNull android.view.View view) {
        // id is set again before each lookup, so after a break it still holds the id that was not
        // found.
        int id;
        missingId: {
            id = R.id.left_tv;
            TextView leftTv = ViewBindings.findChildViewById(view, id);
            if (leftTv == null) {
                break missingId;
            }

            id = R.id.right_tv;
            TextView rightTv = ViewBindings.findChildViewById(view, id);
            if (rightTv == null) {
                break missingId;
            }

            return new SwitchLayoutBinding((android.view.View) view, leftTv, rightTv);
        }
        // getResourceName turns the numeric id into its resource name for the message, e.g. the
        // right text view's entry when only right_tv is absent.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SwitchLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent) {
        // The layout's views go straight into parent, so without one there is nothing to bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Attaching to parent, then binding parent, makes parent the root returned by getRoot.
        inflater.inflate(R.layout.switch_layout, parent);
        return bind(parent);
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }
}
