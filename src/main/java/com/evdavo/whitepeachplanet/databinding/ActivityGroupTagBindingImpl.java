/*
 * Concrete binding for R.layout.J: a static table assigns each view id a slot, mapBindings fills a
 * five-slot array from the inflated tree, and the private constructor hands those slots to
 * ActivityGroupTagBinding in its field order. After construction the root carries this binding as
 * its tag and the dirty flag is 1. No view values are written, so executeBindings only zeroes that
 * flag, which turns hasPendingBindings false.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class ActivityGroupTagBindingImpl extends ActivityGroupTagBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 4. Slot 0 is left for the tagged root LinearLayout, which gives the
        // array size of five.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ji, 1);
        sViewsWithIds.put(R.id.dg, 2);
        sViewsWithIds.put(R.id.zn, 3);
        sViewsWithIds.put(R.id.Ue, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityGroupTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor: recyclerviewTag from slot 4 (R.id.Ue), rvRecommend
        // from slot 2, the title from slot 1, and tvNum from slot 3.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            // the title is an included layout, bound from its root view
            , bindings[1] != null ? com.evdavo.whitepeachplanet.databinding.LayoutTitle2Binding.bind((View) bindings[1]) : null
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
     * The initial all-ones value is replaced by 1 when the constructor calls invalidateAll; any
     * nonzero value makes hasPendingBindings true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
