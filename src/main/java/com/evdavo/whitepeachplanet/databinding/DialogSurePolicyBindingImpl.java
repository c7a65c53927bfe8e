/*
 * Fills in the data-binding base for a layout with five ID'd child views and no variables. The
 * constructor maps the root and those children into a six-slot array, passes them to the
 * superclass in its parameter order, tags the root, and marks the binding dirty. A single flag
 * word, guarded by the object's lock, records whether a rebind is pending, and executeBindings
 * only clears it because there are no expressions to evaluate.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogSurePolicyBindingImpl extends DialogSurePolicyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a child ID to a slot in the bindings array. Slot 0 is reserved for the
        // root, so these entries fill slots 1 to 5.
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Gp, 1);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Gg, 2);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Ik, 3);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.cl, 4);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.bl, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogSurePolicyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root plus the five registered IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogSurePolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken by slot in the superclass's parameter order, not by slot number.
        // scrollContent comes from slot 2, tvContent from 3, tvDialogCancel from 5, tvDialogOk
        // from 4 and tvTitle from 1. A 0 follows the bindings arguments because no observable
        // fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (evdavo.taobaibai.base.widget.SpanTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Slot 0 is the root, so its tag must be cleared before setRootTag stores the binding
        // there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value keeps hasPendingBindings true until executeBindings resets the
                // flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The class keeps no variable fields, so any variableId is accepted and the value is
        // discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no tracked fields, a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
