/*
 * Concrete binding for ItemDignityBinding that tracks no variables or observable fields; a
 * dirty-flag long is its only state. Construction maps the root's tagged views into an array,
 * takes the TextView from slot 0, tags the root and marks everything dirty, which schedules a
 * rebind. executeBindings only clears the flag, and hasPendingBindings reports whether it is still
 * set.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDignityBindingImpl extends ItemDignityBinding {

    /**
     * Both tables stay null, which tells mapBindings there are no included layouts and no extra ID
     * lookups to record.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * -1 sets every bit, so a new binding counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public ItemDignityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for one slot; the TextView lands at index 0, where the private
        // constructor casts it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemDignityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        // Clears the tag that mapBindings used to find this view.
        this.tvDignity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable ID and value but stores nothing, so setting a variable never
        // triggers a rebind.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No values are pushed to views; clearing the flag under the lock is all that marks
            // the work done.
            mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        // Runs outside the lock and schedules executeBindings instead of calling it inline.
        requestRebind();
    }

}
