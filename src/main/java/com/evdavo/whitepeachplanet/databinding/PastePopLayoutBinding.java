/*
 * Wraps the views of layout i5, whose root is a ConstraintLayout: a menu ConstraintLayout, a paste
 * TextView and a TriangleView placed at the top. inflate builds the tree and passes it to bind,
 * which finds the three children by id in turn and throws a NullPointerException naming the first
 * one missing. getRoot returns the view bind was given.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.TriangleView;

/**
 * This class used to bind layout.i5 view.
 */
public final class PastePopLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
  
    @NonNull
    public final ConstraintLayout menuLayout;
  
    @NonNull
    public final TextView pasteTextView;
  
    @NonNull
    public final TriangleView topTriangleView;
  

    /**
     * Private, so the only path to an instance is bind, after every lookup has succeeded.
     */
    private PastePopLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout menuLayout, @NonNull TextView pasteTextView, @NonNull TriangleView topTriangleView) {
        this.rootView = rootView;
        this.menuLayout = menuLayout;
        this.pasteTextView = pasteTextView;
        this.topTriangleView = topTriangleView;
        
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PastePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the inflated root has no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PastePopLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so that parent only shapes layout parameters; attaching
        // happens below and needs a non-null parent.
        View v = inflater.inflate(R.layout.i5, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static PastePopLayoutBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so the error names the missing one
        int id;
        // Order is menu, paste text, triangle; the first null lookup jumps past the return to the
        // error path.
        missingId: {
            id = R.id.kc;
            ConstraintLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
            if (menuLayout == null) {
                break missingId;
            }

            id = R.id.od;
            TextView pasteTextView = ViewBindings.findChildViewById(rootView, id);
            if (pasteTextView == null) {
                break missingId;
            }

            id = R.id.zi;
            TriangleView topTriangleView = ViewBindings.findChildViewById(rootView, id);
            if (topTriangleView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
            return new PastePopLayoutBinding((ConstraintLayout)rootView, menuLayout, pasteTextView, topTriangleView);
        }
        // Reached only through a break, with id naming the view that was not found.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
