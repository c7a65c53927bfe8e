/*
 * Concrete binding for the D4 title layout. It collects the inflated views into a slot array,
 * passes them to the parent constructor, and tracks only a dirty flag because the layout has no
 * variables or observed fields. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class LayoutTitleBindingImpl extends LayoutTitleBinding {

    /**
     * Null because there are no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers pair with the casts in the private constructor. Slot 0 is the root, and
        // slots 1 to 11 come from here; for example, the view with id P0 goes to slot 5 and
        // becomes checkboxTitle.
        sViewsWithIds.put(R.id.Vf, 1);
        sViewsWithIds.put(R.id.m9, 2);
        sViewsWithIds.put(R.id.S4, 3);
        sViewsWithIds.put(R.id.Gp, 4);
        sViewsWithIds.put(R.id.P0, 5);
        sViewsWithIds.put(R.id.vf, 6);
        sViewsWithIds.put(R.id.yf, 7);
        sViewsWithIds.put(R.id.tf, 8);
        sViewsWithIds.put(R.id.wf, 9);
        sViewsWithIds.put(R.id.zf, 10);
        sViewsWithIds.put(R.id.Bo, 11);
    }

    public LayoutTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 = the root at 0 plus the eleven mapped slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is passed as toolBar, so the inflated root must be a
        // PlantToolBarLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.evdavo.whitepeachplanet.view.DotTextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.evdavo.whitepeachplanet.view.PlantToolBarLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the root tag after mapping, and setRootTag then stores this binding on the root.
        this.toolBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with bit 0. Any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the lock, which guards only the flag.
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
        // Reports true for any id and keeps nothing, since no variables are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
