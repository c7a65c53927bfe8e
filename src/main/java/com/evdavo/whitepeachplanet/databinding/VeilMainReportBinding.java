/*
 * Wraps a view tree whose root is a ConstraintLayout and gives typed access to three child views.
 * Both inflate overloads end in bind, which finds each child by id and constructs the binding only
 * when all three exist, so its view fields are never null.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

public final class VeilMainReportBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;

    @NonNull
    public static VeilMainReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VeilMainReportBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so a parent only supplies layout params; attachToParent true with
        // a null parent fails at addView.
        View view = inflater.inflate(R.layout.p6, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private VeilMainReportBinding(@NonNull ConstraintLayout rootView, @NonNull View view1,
            @NonNull View view2, @NonNull View view3) {
        this.rootView = rootView;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    @NonNull
    public static VeilMainReportBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, so a null result leaves the nested checks with id on
        // the first missing child: if Sq is found and Tq is not, the message names Tq and Uq is
        // never searched.
        missingId: {
            id = R.id.Sq;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 != null) {
                id = R.id.Tq;
                View view2 = ViewBindings.findChildViewById(rootView, id);
                if (view2 != null) {
                    id = R.id.Uq;
                    View view3 = ViewBindings.findChildViewById(rootView, id);
                    if (view3 != null) {
                        return new VeilMainReportBinding((ConstraintLayout) rootView, view1, view2, view3);
                    }
                }
            }
        }
        // getResourceName turns the int id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
