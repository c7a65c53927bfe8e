/*
 * Concrete data binding for the astrolabe title layout. It maps the inflated tree into an array
 * indexed by slot, passes fourteen child views to the parent constructor, and keeps the root
 * PlantToolBarLayout itself. The layout has no variables or observed fields, so the rebind cycle
 * manages only a dirty flag. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is still set.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class LayoutTitleAstrolabeBindingImpl extends LayoutTitleAstrolabeBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array, with slot 0 reserved for the
        // root. The constructor casts each slot to a fixed type, so these numbers and those casts
        // must change together. For example, the view with id S4 lands in slot 3 and becomes
        // imgLeft.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Vf, 1);
        sViewsWithIds.put(R.id.m9, 2);
        sViewsWithIds.put(R.id.S4, 3);
        sViewsWithIds.put(R.id.eb, 4);
        sViewsWithIds.put(R.id.vf, 5);
        sViewsWithIds.put(R.id.yf, 6);
        sViewsWithIds.put(R.id.wf, 7);
        sViewsWithIds.put(R.id.zf, 8);
        sViewsWithIds.put(R.id.Bo, 9);
        sViewsWithIds.put(R.id.Gp, 10);
        sViewsWithIds.put(R.id.Wf, 11);
        sViewsWithIds.put(R.id.g7, 12);
        sViewsWithIds.put(R.id.Hp, 13);
        sViewsWithIds.put(R.id.h7, 14);
    }
    // views
    @NonNull
    private final com.evdavo.whitepeachplanet.view.PlantToolBarLayout mboundView0;

    public LayoutTitleAstrolabeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: the root at 0 plus slots 1 to 14 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutTitleAstrolabeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0, because nothing here is observed. Arguments follow the parent
        // constructor's order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // The root slot is kept in this class, and the cast requires the inflated root to be a
        // PlantToolBarLayout.
        this.mboundView0 = (com.evdavo.whitepeachplanet.view.PlantToolBarLayout) bindings[0];
        // Clears the tag that mapBindings read, then setRootTag records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at creation so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0, replacing the all-ones initial value. Any nonzero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, because the lock guards only the flag.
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
        // Accepts any variable id and reports true without storing anything, since no variables
        // are declared.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag. With no expressions to evaluate, no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
