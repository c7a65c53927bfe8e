/*
 * Implements FragmentRecordVoiceBinding for a ConstraintLayout root and its six children. The
 * public constructor has mapBindings fill a seven-slot array. The private one casts slots 1 to 6
 * to the superclass parameters, keeps slot 0 as the root, clears every mapped tag and tags the
 * root with this binding. Rebind bookkeeping is one flag word guarded by this object's lock:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings tests it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentRecordVoiceBindingImpl extends FragmentRecordVoiceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentRecordVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and the six children at 1 to 6, in the order the superclass
        // constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentRecordVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.evdavo.whitepeachplanet.view.DbVoiceView) bindings[2]
            , (com.evdavo.whitepeachplanet.view.DbVoiceView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.evdavo.whitepeachplanet.view.RecordVoiceView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.cancelTextView.setTag(null);
        this.dbVoiceLeft.setTag(null);
        this.dbVoiceRight.setTag(null);
        this.recordTimeTv.setTag(null);
        this.recordVoiceView.setTag(null);
        this.tipsTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. This narrows the all-ones starting value to 1, and
                // executeBindings later takes it to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so any change notice is reported as unhandled.
        switch (localFieldId) {
        }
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
