/*
 * Binds a PayButtonWidget and a word-count TextView that layout k5 places directly into a parent
 * the caller supplies, so that parent serves as the binding's root. inflate adds the k5 contents
 * to parent and then binds parent itself; bind finds both children by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.PayButtonWidget;

/**
 * This class used to bind layout.k5 view.
 */
public final class PayLockViewLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;
  
    @NonNull
    public final PayButtonWidget payArticleBtn;
  
    @NonNull
    public final TextView tvWordCount;
  

    /**
     * rootView is kept as a plain View, since it is whatever parent the caller passed.
     */
    private PayLockViewLayoutBinding(@NonNull View rootView, @NonNull PayButtonWidget payArticleBtn, @NonNull TextView tvWordCount) {
        this.rootView = rootView;
        this.payArticleBtn = payArticleBtn;
        this.tvWordCount = tvWordCount;
        
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PayLockViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Turns a null parent into a NullPointerException with the message "parent" before any
        // inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the k5 contents to parent, and bind then searches
        // parent for them.
        inflater.inflate(R.layout.k5, parent);
        return bind(parent);
    }

    @NonNull
    public static PayLockViewLayoutBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so the error names the missing one
        int id;
        missingId: {
            // The pay button is looked up first; if it is missing the word-count view is not
            // checked.
            id = R.id.pd;
            PayButtonWidget payArticleBtn = ViewBindings.findChildViewById(rootView, id);
            if (payArticleBtn == null) {
                break missingId;
            }

            id = R.id.hq;
            TextView tvWordCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWordCount == null) {
                break missingId;
            }

            // No cast is needed because the root is held as a View.
            return new PayLockViewLayoutBinding(rootView, payArticleBtn, tvWordCount);
        }
        String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
