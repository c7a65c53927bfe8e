/*
 * Concrete binding for one list-item layout. Its constructor gathers the inflated views into an
 * array, passes four of them by slot to ItemDrawMenuBinding and registers itself on the root view.
 * The layout has no variables and no observed fields, so the dirty-flag cycle does no view work.
 * invalidateAll sets the flag and requestRebind schedules executeBindings, which only clears the
 * flag that hasPendingBindings reads.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.DotTextView;

public class ItemDrawMenuBindingImpl extends ItemDrawMenuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes
                = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds
                = new SparseIntArray();
    static {
            // Each id maps to a slot in the bindings array, and these slots 1 to 4 must match the
            // casts in the private constructor.
            sViewsWithIds.put(R.id.hb, 1);
            sViewsWithIds.put(R.id.In, 2);
            sViewsWithIds.put(R.id.Jl, 3);
            sViewsWithIds.put(R.id.n9, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemDrawMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 5 is slot 0 for the root plus the four id'd views, and a null sIncludes means no
        // included layouts are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDrawMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[4]
            , (RelativeLayout) bindings[1]
            , (DotTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mapBindings found the root through its tag, so clearing the tag stops the view from
        // being taken as an unbound layout root again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 0x1 replaces the all-ones initial value, and any nonzero value keeps
                // hasPendingBindings true until executeBindings runs.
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
        // The layout declares no variables, so every id is reported as set and nothing is stored.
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
            // No views are written, and resetting the flag to 0 marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
