/*
 * Fills ActivityAstrolabeParameterBinding's fields from a 9-slot view map and tracks a single
 * dirty flag. With no includes and no observed fields, invalidateAll only sets flag 0,
 * onFieldChange always returns false, and executeBindings just clears the flags.
 */
package com.evdavo.whitepeachplanet.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityAstrolabeParameterBindingImpl extends ActivityAstrolabeParameterBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null, since there is no include for mapBindings to handle.
        sIncludes = null;
        // Ids map to slots 1 to 8, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Vf, 1);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.m9, 2);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.S4, 3);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Gp, 4);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.vf, 5);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.yf, 6);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Bo, 7);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.n2, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The 9 covers slot 0 plus the eight id slots.
     */
    public ActivityAstrolabeParameterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAstrolabeParameterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The local field count is 0 because no child binding is watched; slots are cast in the
        // parent's parameter order, e.g. slot 8 to the FrameLayout container.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        // The parent class has no field for the root, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Only this binding's own flags are checked, since there is no child binding to ask.
     */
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false: with a local field count of 0, no field reports changes here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    /**
     * Nothing is bound to the views; this only resets the flags, so hasPendingBindings returns
     * false afterwards.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
