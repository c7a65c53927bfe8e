/*
 * Builds the concrete binding for the auth code layout from an array of root views rather than a
 * single one, mapping ids into six binding slots. No variables or observed fields are handled, so
 * the dirty-flag methods only track whether a rebind is pending.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class AuthCodeViewLayoutBindingImpl extends AuthCodeViewLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 and 1, the LinearLayout and the EditText, are absent because they are reached
        // through binding tags; the ids here fill slots 2 to 5 for the four TextViews.
        sViewsWithIds.put(R.id.mk, 2);
        sViewsWithIds.put(R.id.ok, 3);
        sViewsWithIds.put(R.id.nk, 4);
        sViewsWithIds.put(R.id.lk, 5);
    }
    /**
     * -1L marks everything dirty until invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public AuthCodeViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AuthCodeViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] becomes the binding's root; slot 2 becomes tvCodeOne, 3 tvCodeTwo, 4 tvCodeThree
        // and 5 tvCodeFour, matching the parameter order four, one, three, two.
        super(bindingComponent, root[0], 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the binding tags on the two tag-found views now that their slots have been read.
        this.input.setTag(null);
        this.linearLayout4.setTag(null);

        // The array form of setRootTag tags every root view with this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, the initial -1 included, means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, as there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
