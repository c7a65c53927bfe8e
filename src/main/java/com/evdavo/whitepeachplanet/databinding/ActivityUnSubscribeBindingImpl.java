/*
 * Concrete subclass of ActivityUnSubscribeBinding that gets its views from one mapBindings pass
 * over the inflated hierarchy into a seven-slot array. Slot 0 is the root and becomes main, and
 * slots 1 to 6 follow the ids put in sViewsWithIds. No variables or observable fields exist, so
 * the binding methods only maintain mDirtyFlags, which is guarded by the instance lock.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

import evdavo.taobaibai.base.widget.SpanTextView;

public class ActivityUnSubscribeBindingImpl extends ActivityUnSubscribeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.O8, 1);
        sViewsWithIds.put(R.id.Dq, 2);
        sViewsWithIds.put(R.id.bj, 3);
        sViewsWithIds.put(R.id.E0, 4);
        sViewsWithIds.put(R.id.Gi, 5);
        sViewsWithIds.put(R.id.Li, 6);
    }

    public ActivityUnSubscribeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUnSubscribeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parent parameters as follows: 4 check box, 1 LinearLayout, 0 root as main,
        // 5 and 6 the two text views, 3 SpanTextView, 2 plain View. A wrong slot here throws
        // ClassCastException or, for views of the same type, swaps them without error.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[4]
            , (LinearLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (SpanTextView) bindings[3]
            , (View) bindings[2]
            );
        // main is the root here, so its tag is cleared first and setRootTag then tags root with
        // this binding.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 replaces the all-ones initial value, so hasPendingBindings reports true
                // until executeBindings resets the flags to 0.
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
        // Returns true for any variableId without storing the value.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
