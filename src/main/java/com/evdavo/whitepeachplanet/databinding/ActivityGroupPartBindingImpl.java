/*
 * Binds a LinearLayout-rooted layout to typed view fields. The static id table tells mapBindings
 * which slot each found view goes into, and the private constructor casts those slots into the
 * parent's constructor. The new object then tags the root and marks itself dirty. No values are
 * ever written into the views, so the dirty flag only drives hasPendingBindings: invalidateAll
 * sets it and executeBindings clears it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class ActivityGroupPartBindingImpl extends ActivityGroupPartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot from 1 to 5. Slot 0 has no id here, so mapBindings fills it from
        // the root's tag, which is why six slots are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ji, 1);
        sViewsWithIds.put(R.id.e9, 2);
        sViewsWithIds.put(R.id.Z8, 3);
        sViewsWithIds.put(R.id.Fe, 4);
        sViewsWithIds.put(R.id.nj, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupPartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityGroupPartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order: slot 3 (R.id.Z8) goes first,
        // then slots 2 and 4, the title from slot 1, and slot 5.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            // the title is an included layout, bound from its root view
            , bindings[1] != null ? com.evdavo.whitepeachplanet.databinding.LayoutTitle2Binding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag lets setRootTag store this binding there, so a later bind on
        // this root finds this instance.
        this.mboundView0.setTag(null);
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
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 1; any nonzero
     * value means a rebind is pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
