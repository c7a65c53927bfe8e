/*
 * Exposes the LinearLayout root of one layout as a ViewBinding with no child fields; construction
 * goes through bind, reached from both inflate overloads.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.evdavo.whitepeachplanet.R;

public final class VeilMainOnLineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static VeilMainOnLineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VeilMainOnLineBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout params only; the view joins it below when attachToParent
        // is true, which needs that parent to be non-null.
        View view = inflater.inflate(R.layout.n6, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private VeilMainOnLineBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static VeilMainOnLineBinding bind(@NonNull View rootView) {
        // Null fails here with a NullPointerException naming rootView; a root of the wrong type
        // fails at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new VeilMainOnLineBinding((LinearLayout) rootView);
    }
}
