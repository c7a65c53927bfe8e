/*
 * Maps layout S into six slots: the LinearLayout root at slot 0 and five id-tagged views at slots
 * 1 through 5. The views are passed to ActivityMainEditPhoneBinding in its field order. There are
 * no variables, includes or observable fields, so the only state is one dirty bit. invalidateAll
 * sets that bit and executeBindings clears it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainEditPhoneBindingImpl extends ActivityMainEditPhoneBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids un, ta, a5, z9 and So take slots 1 to 5 in that order, after the root at slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.un, 1);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.ta, 2);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.a5, 3);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.z9, 4);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.So, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainEditPhoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 covers the root at slot 0 plus the five mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainEditPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 goes to input, 4 to llClose, 2 to llLocation, 1 to tvNickname and 5 to tvSend.
        // Reordering the casts would attach handles to the wrong views.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in use, and it marks a full invalidation.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read takes the same lock as every write to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because there are no observable fields, so every change report
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so clearing the flag completes the pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
