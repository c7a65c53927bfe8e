/*
 * Makes the concrete search-screen binding. It asks mapBindings for an 11-slot array, casts slots
 * 1 to 10 to the parent's field types in order, and keeps slot 0 as the root LinearLayout. After
 * that it clears every tag, stores itself on the root and marks itself dirty. There are no
 * variables or observed fields, so the scheduled executeBindings only resets the flag.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SearchActivityBindingImpl extends SearchActivityBinding {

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
    private final android.widget.LinearLayout mboundView0;

    public SearchActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots = the root at index 0 + the 10 fields. The null include and id tables mean only
        // tags locate the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order decides the field: bindings[1] is etSearch, bindings[4] to bindings[6] are
        // the three RecyclerViews, and bindings[10] is tvUnclearExit. Changing the order would
        // assign views to the wrong fields or throw on a cast.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the marker tags on all ten children. Slot 0 is handled after its own cast.
        this.etSearch.setTag(null);
        this.ivDeleteAll.setTag(null);
        this.llSecondDelete.setTag(null);
        this.rvFind.setTag(null);
        this.rvHistory.setTag(null);
        this.rvHistoryHotsearch.setTag(null);
        this.tvClearAll.setTag(null);
        this.tvSearchClear.setTag(null);
        this.tvSearchHis.setTag(null);
        this.tvUnclearExit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends with a dirty flag of 1 and a requested rebind, so the first layout pass runs
        // executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The all-ones starting value is overwritten with 1. Both are nonzero, so either
                // one reads as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // under.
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
        // No cases, matching the field count of 0 passed to the parent, so every call returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is updated, because the class keeps no bound values. The only effect is that
            // hasPendingBindings now returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
