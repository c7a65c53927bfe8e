/*
 * Wraps layout j5, whose root is a LinearLayout holding one required AppCompatButton, sureBtn.
 * inflate builds the tree and hands it to bind, which looks up the button by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdavo.whitepeachplanet.R;

/**
 * This class used to bind layout.j5 view.
 */
public final class PauseAcceptOrderDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
  
    @NonNull
    public final AppCompatButton sureBtn;
  

    /**
     * Private, so instances exist only after bind has found the button.
     */
    private PauseAcceptOrderDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton sureBtn) {
        this.rootView = rootView;
        this.sureBtn = sureBtn;
        
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PauseAcceptOrderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PauseAcceptOrderDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so parent only supplies layout parameters; with
        // attachToParent true, parent must not be null.
        View v = inflater.inflate(R.layout.j5, parent, false);
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }

    @NonNull
    public static PauseAcceptOrderDialogLayoutBinding bind(@NonNull View rootView) {

        // With a single required view there is no label block: the one lookup is checked and
        // reported straight away.
        int sureBtnId = R.id.yh;
        AppCompatButton sureBtn = ViewBindings.findChildViewById(rootView, sureBtnId);
        if (sureBtn == null) {
            String missingId =
                    rootView.getResources().getResourceName(sureBtnId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the root to be a LinearLayout.
        return new PauseAcceptOrderDialogLayoutBinding((LinearLayout)rootView, sureBtn);

    }

}
