/*
 * Fills ActivityConnectionMainBinding from a seven-slot array. mapBindings builds the array from
 * six ID entries, and slot 0 is the root. Here the root ConstraintLayout is handed to the
 * superclass as connectionRoot rather than kept in a private field. The dirty-flag handling is the
 * same as in the other bindings shown: invalidateAll sets bit 0, hasPendingBindings tests for
 * nonzero, and executeBindings resets the flags to 0 with no view updates.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class ActivityConnectionMainBindingImpl extends ActivityConnectionMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 map to the positional casts in the private constructor. For example,
        // R.id.i3 goes to slot 5, which is cast to AppCompatEditText and becomes etInput.
        sViewsWithIds.put(R.id.c2, 1);
        sViewsWithIds.put(R.id.y3, 2);
        sViewsWithIds.put(R.id.pr, 3);
        sViewsWithIds.put(R.id.ma, 4);
        sViewsWithIds.put(R.id.i3, 5);
        sViewsWithIds.put(R.id.W3, 6);
    }

    public ActivityConnectionMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is one root slot plus six ID slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityConnectionMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not the slot order. Slot 0 is the
        // second argument (connectionRoot), and slot 6 is the Group glInput.
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.fragment.app.FragmentContainerView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[3]
            );
        // The root is reached through the public connectionRoot field; its tag is cleared before
        // setRootTag stores this binding on it.
        this.connectionRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, because this layout declares no variables.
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
            // Accepts any variableId without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions exist, so resetting the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
