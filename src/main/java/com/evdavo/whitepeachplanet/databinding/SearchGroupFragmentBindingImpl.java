/*
 * Binds layout O5 by finding three views and tracking one dirty flag, without variables or
 * observed fields. mapBindings fills a 4-slot array from the root: slot 0 is the root and slots 1
 * to 3 hold the ids in sViewsWithIds, which go to the parent as viewLine, smart2 and rcvView.
 * invalidateAll sets the flag and requests a rebind, and executeBindings only clears it, so the
 * binding never writes to its views.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class SearchGroupFragmentBindingImpl extends SearchGroupFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot assignment: R.id.or goes to slot 1 (viewLine), R.id.gh to 2 (smart2) and R.id.pe to
        // 3 (rcvView); changing a number moves the view into another field.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.or, 1);
        sViewsWithIds.put(R.id.gh, 2);
        sViewsWithIds.put(R.id.pe, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public SearchGroupFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root slot plus three mapped ids; a null sIncludes means no include is
        // processed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchGroupFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the root's tag so that setRootTag can store this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer set the flag to all ones; this sets it to 1 and requests the first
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
        // Any id yields true and the value is not kept, since there is no field to hold it.
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only effect; after this, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
