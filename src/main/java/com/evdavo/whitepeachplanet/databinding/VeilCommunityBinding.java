/*
 * Wraps a view tree whose root is a LinearLayout and gives typed access to four child views. Both
 * inflate overloads build the tree and hand it to bind. bind looks each child up by id and calls
 * the private constructor only once all four are found, so a built instance never holds a null
 * child. A missing child stops construction with an exception that names its id.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class VeilCommunityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public final View view4;

    @NonNull
    public static VeilCommunityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VeilCommunityBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a given parent only lends layout params and
        // attaching happens below; attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.h6, parent, false);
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

    private VeilCommunityBinding(@NonNull LinearLayout rootView, @NonNull View view1,
            @NonNull View view2, @NonNull View view3, @NonNull View view4) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @NonNull
    public static VeilCommunityBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a null result falls out of the nested checks with id
        // naming the first missing child: if Eq and Fq are found but Gq is not, the message
        // reports Gq and Hq is never searched.
        missingId: {
            id = R.id.Eq;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 != null) {
                id = R.id.Fq;
                View view2 = ViewBindings.findChildViewById(rootView, id);
                if (view2 != null) {
                    id = R.id.Gq;
                    View view3 = ViewBindings.findChildViewById(rootView, id);
                    if (view3 != null) {
                        id = R.id.Hq;
                        View view4 = ViewBindings.findChildViewById(rootView, id);
                        if (view4 != null) {
                            return new VeilCommunityBinding((LinearLayout) rootView, view1, view2, view3, view4);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
