/*
 * Wraps the views of layout h5, whose root is a ConstraintLayout: an arrow image, a background
 * view, a star image and a type text view. inflate builds the tree and passes it to bind, which
 * looks each child up by id in a fixed order and throws a NullPointerException naming the first id
 * it cannot find. getRoot returns the same view bind received.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

/**
 * This class used to bind layout.h5 view.
 */
public final class OrderTypeItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
  
    @NonNull
    public final ImageView arrowImg;
  
    @NonNull
    public final View bgView;
  
    @NonNull
    public final ImageView starImage;
  
    @NonNull
    public final TextView typeTv;
  

    /**
     * Private, so instances come only from bind, after all four views have been found.
     */
    private OrderTypeItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImg, @NonNull View bgView, @NonNull ImageView starImage, @NonNull TextView typeTv) {
        this.rootView = rootView;
        this.arrowImg = arrowImg;
        this.bgView = bgView;
        this.starImage = starImage;
        this.typeTv = typeTv;
        
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderTypeItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, so parent only supplies layout
        // parameters and the view is added by hand below. With attachToParent true, parent must
        // not be null.
        View v = inflater.inflate(R.layout.h5, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static OrderTypeItemLayoutBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so the error names the missing one
        int id;
        // Lookups run in the order arrow, background, star, type; the first null breaks out, so
        // later views are not checked.
        missingId: {
            id = R.id.x;
            ImageView arrowImg = ViewBindings.findChildViewById(rootView, id);
            if (arrowImg == null) {
                break missingId;
            }

            id = R.id.W;
            View bgView = ViewBindings.findChildViewById(rootView, id);
            if (bgView == null) {
                break missingId;
            }

            id = R.id.mh;
            ImageView starImage = ViewBindings.findChildViewById(rootView, id);
            if (starImage == null) {
                break missingId;
            }

            id = R.id.uq;
            TextView typeTv = ViewBindings.findChildViewById(rootView, id);
            if (typeTv == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout; any other root throws
            // ClassCastException.
            return new OrderTypeItemLayoutBinding((ConstraintLayout)rootView, arrowImg, bgView, starImage, typeTv);
        }
        // getResourceName gives the full package:type/entry name of the id for the message.
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
