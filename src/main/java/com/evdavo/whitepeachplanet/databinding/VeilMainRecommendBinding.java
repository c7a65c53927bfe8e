/*
 * Wraps the LinearLayout root of one layout. inflate creates the tree, optionally adds it to a
 * parent and hands it to bind, which is the only path to the private constructor.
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

public final class VeilMainRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static VeilMainRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VeilMainRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached with a parent still applies that parent's layout params to the
        // root; attachToParent true needs parent non-null.
        View view = inflater.inflate(R.layout.o6, parent, false);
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

    private VeilMainRecommendBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static VeilMainRecommendBinding bind(@NonNull View rootView) {
        // A LinearLayout root is assumed; null throws here and any other type throws at the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new VeilMainRecommendBinding((LinearLayout) rootView);
    }
}
