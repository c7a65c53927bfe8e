/*
 * Data binding for a card layout that declares no binding variables, so it only collects views and
 * tracks whether a rebind is pending. The public constructor has mapBindings fill a 28-slot array
 * from the inflated root using the id table below. The private constructor casts each slot to its
 * view type and passes them to the superclass, then tags the root and marks everything dirty.
 * After that, invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * dirty-flag field under a lock on this.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class XpjdCardBindingImpl extends XpjdCardBinding  {
    /**
     * Starts at -1 (every bit set), so the binding already counts as pending during construction.
     * invalidateAll sets it to 1, executeBindings resets it to 0, and each access is inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, covering slots 1 to 27. Slot 0 is not
     * listed here and is cast to the root ConstraintLayout passed as clAll.
     */
    @Nullable private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.a6, 1);
        sViewsWithIds.put(R.id.f7, 2);
        sViewsWithIds.put(R.id.G6, 3);
        sViewsWithIds.put(R.id.pk, 4);
        sViewsWithIds.put(R.id.Sl, 5);
        sViewsWithIds.put(R.id.f4, 6);
        sViewsWithIds.put(R.id.R, 7);
        sViewsWithIds.put(R.id.r7, 8);
        sViewsWithIds.put(R.id.u7, 9);
        sViewsWithIds.put(R.id.Vn, 10);
        sViewsWithIds.put(R.id.Qn, 11);
        sViewsWithIds.put(R.id.g4, 12);
        sViewsWithIds.put(R.id.S, 13);
        sViewsWithIds.put(R.id.v7, 14);
        sViewsWithIds.put(R.id.Wn, 15);
        sViewsWithIds.put(R.id.s7, 16);
        sViewsWithIds.put(R.id.Tn, 17);
        sViewsWithIds.put(R.id.Rn, 18);
        sViewsWithIds.put(R.id.h4, 19);
        sViewsWithIds.put(R.id.T, 20);
        sViewsWithIds.put(R.id.w7, 21);
        sViewsWithIds.put(R.id.Xn, 22);
        sViewsWithIds.put(R.id.t7, 23);
        sViewsWithIds.put(R.id.Sn, 24);
        sViewsWithIds.put(R.id.U, 25);
        sViewsWithIds.put(R.id.ec, 26);
        sViewsWithIds.put(R.id.Io, 27);
    }

    public XpjdCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length, holding slots 0 through 27.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private XpjdCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, since no observables are bound. The views
        // follow the order of the superclass fields, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[21]
            , (com.evdavo.whitepeachplanet.view.MagicalProgressBar) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            );
        // Clears the root's layout tag before setRootTag stores this binding on the root view.
        this.clAll.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, even though executeBindings has nothing
        // to write.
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
            // Any nonzero flag value counts as pending, whether it is the initial -1 or 1 from
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id; the method returns true whatever is passed.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No values are pushed to views, so executing only clears the flag and hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
