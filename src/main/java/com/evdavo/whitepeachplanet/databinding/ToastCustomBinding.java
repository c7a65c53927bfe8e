/*
 * Binds a layout that has a LinearLayout root and a single text view, text_str. inflate creates
 * the view detached, adds it to the parent when asked, and hands it to bind. bind throws a
 * NullPointerException naming text_str if that view is absent.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class ToastCustomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textStr;

    private ToastCustomBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView textStr) {
        this.rootView = rootView;
        this.textStr = textStr;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToastCustomBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        View view = inflater.inflate(R.layout.toast_custom, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ToastCustomBinding bind(@NonNull View view) {
        int id;
        missingId: {
            id = R.id.text_str;
            TextView textStr = ViewBindings.findChildViewById(view, id);
            if (textStr == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind must be given the layout's root, not an
            // inner view.
            return new ToastCustomBinding((LinearLayout) view, textStr);
        }
        // Reached only through the break, when text_str was not found under view.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
