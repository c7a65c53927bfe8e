/*
 * Binds layout M5 by locating its views and tracking a single dirty flag, with no variables or
 * observed fields. The public constructor runs mapBindings over the root to fill a 12-slot array,
 * slot 0 being the root and slots 1 to 11 the ids in sViewsWithIds, and passes the slots to the
 * parent constructor in field order. invalidateAll sets the flag and requests a rebind, and
 * executeBindings just clears it, so hasPendingBindings reports false after a rebind that changes
 * no view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class SearchDynamicFragmentBindingImpl extends SearchDynamicFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The number stored with each id is the slot mapBindings fills; for example, R.id.N9 goes
        // to slot 11, which becomes llDetrice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.s8, 1);
        sViewsWithIds.put(R.id.gh, 2);
        sViewsWithIds.put(R.id.Oe, 3);
        sViewsWithIds.put(R.id.Yg, 4);
        sViewsWithIds.put(R.id.j1, 5);
        sViewsWithIds.put(R.id.dp, 6);
        sViewsWithIds.put(R.id.rg, 7);
        sViewsWithIds.put(R.id.el, 8);
        sViewsWithIds.put(R.id.ig, 9);
        sViewsWithIds.put(R.id.bb, 10);
        sViewsWithIds.put(R.id.N9, 11);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SearchDynamicFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 is the root plus 11 mapped ids; a null sIncludes leaves includes
        // without special handling.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SearchDynamicFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 since nothing is observed; layoutTab comes from
        // LayoutHistoryTabBinding.bind on slot 1, and is null if that slot stayed empty.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (bindings[1] != null) ? LayoutHistoryTabBinding.bind((View) bindings[1]) : null
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the root's existing tag so that setRootTag can store this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overrides the all-ones value set by the field initializer with 1 and schedules the first
        // rebind.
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
        // Accepts every variable id and discards the value, since there is no field to hold it.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flag without touching any view; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
