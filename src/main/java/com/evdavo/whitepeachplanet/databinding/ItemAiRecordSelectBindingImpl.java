/*
 * Implements the record-select binding by mapping the layout's tagged views into an array slot by
 * slot and passing them to the abstract parent. The layout declares no variables or observed
 * fields, so a rebind only resets the dirty flags. Dirty-flag reads and writes are guarded by
 * synchronized(this).
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class ItemAiRecordSelectBindingImpl extends ItemAiRecordSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child ID to its slot in the bindings array. Slots 1 to 6 go to children, and
        // slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_record_name, 1);
        sViewsWithIds.put(R.id.iv_sex, 2);
        sViewsWithIds.put(R.id.tv_relation, 3);
        sViewsWithIds.put(R.id.tv_birth_place, 4);
        sViewsWithIds.put(R.id.tv_birth_date, 5);
        sViewsWithIds.put(R.id.tv_select, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemAiRecordSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: the root plus the six mapped children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAiRecordSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent constructor. For example, bindings[2] is iv_sex,
        // the first view argument, and bindings[1], tv_record_name, comes fourth. The 0 declares
        // no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.hjq.shape.view.ShapeTextView) bindings[3]
            , (com.hjq.shape.view.ShapeTextView) bindings[6]
            );
        // Slot 0 holds the layout root. Clearing its tag removes the layout marker that data
        // binding reads during inflation.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so later binding lookups on that view find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single flag bit is enough because the layout has no variables to track
                // separately.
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

    /**
     * No expressions are bound, so executing only clears the dirty flags.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. Java runs this initializer after super() returns and before the
     * constructor body, so invalidateAll then narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
