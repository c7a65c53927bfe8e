/*
 * Builds the concrete binding for R.layout.E. The constructor resolves the root and every
 * id-tagged view into a 34-slot array, casts each slot to the parameter type the parent
 * constructor expects, and registers itself on the root. No binding variables or observable fields
 * are handled, so executeBindings only clears the dirty flags and never updates a view. Dirty
 * state lives in one long, guarded by this object's monitor and shared by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class ActivityGroupBindingImpl extends ActivityGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its index in the bindings array, from 1 to 33, with slot 0 kept for the
     * root. R.id.oh lands in slot 1 (stateLayout), R.id.r in slot 2 (appBarLayout) and R.id.m9 in
     * slot 33 (llBack).
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.oh, 1);
        sViewsWithIds.put(R.id.r, 2);
        sViewsWithIds.put(R.id.L1, 3);
        sViewsWithIds.put(R.id.V4, 4);
        sViewsWithIds.put(R.id.Pf, 5);
        sViewsWithIds.put(R.id.E3, 6);
        sViewsWithIds.put(R.id.A6, 7);
        sViewsWithIds.put(R.id.ln, 8);
        sViewsWithIds.put(R.id.Xe, 9);
        sViewsWithIds.put(R.id.qj, 10);
        sViewsWithIds.put(R.id.nj, 11);
        sViewsWithIds.put(R.id.Ze, 12);
        sViewsWithIds.put(R.id.Y4, 13);
        sViewsWithIds.put(R.id.Z4, 14);
        sViewsWithIds.put(R.id.Zl, 15);
        sViewsWithIds.put(R.id.ib, 16);
        sViewsWithIds.put(R.id.ca, 17);
        sViewsWithIds.put(R.id.B6, 18);
        sViewsWithIds.put(R.id.mn, 19);
        sViewsWithIds.put(R.id.oj, 20);
        sViewsWithIds.put(R.id.c7, 21);
        sViewsWithIds.put(R.id.Ye, 22);
        sViewsWithIds.put(R.id.qo, 23);
        sViewsWithIds.put(R.id.eo, 24);
        sViewsWithIds.put(R.id.Rq, 25);
        sViewsWithIds.put(R.id.A7, 26);
        sViewsWithIds.put(R.id.p1, 27);
        sViewsWithIds.put(R.id.X5, 28);
        sViewsWithIds.put(R.id.Cj, 29);
        sViewsWithIds.put(R.id.B7, 30);
        sViewsWithIds.put(R.id.il, 31);
        sViewsWithIds.put(R.id.C7, 32);
        sViewsWithIds.put(R.id.m9, 33);
    }
    /**
     * Starts as -1; the constructor's invalidateAll then sets it to 1, and either nonzero value
     * reports pending bindings until executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;
    /**
     * Holds the root RelativeLayout from slot 0, which has no public field in the parent class.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 slots: the 33 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private ActivityGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not in index order, so indices jump
        // around: slot 27 becomes clMask and slot 33 becomes llBack.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.drake.statelayout.StateLayout) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (androidx.viewpager2.widget.ViewPager2) bindings[25]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so it can be
        // found from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first executeBindings pass follows
        // construction.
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
        // Stores nothing, yet returns true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever triggers a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
