/*
 * Connects the main fragment layout's views to typed fields without any bound variables. A static
 * table sends each view id to a slot in a 30-entry array, mapBindings fills that array from the
 * inflated root, and the private constructor casts each slot to its widget type and hands them all
 * to the superclass. The only state is mDirtyFlags, guarded by the object's lock. invalidateAll
 * sets it and asks for a rebind, and executeBindings only clears it because there are no
 * expressions to evaluate.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class MainFragmentLayoutBindingImpl extends MainFragmentLayoutBinding  {

    /**
     * Stays null, so no slot is filled through an include table; slot 2 is found by id like the
     * others and wrapped in its own binding afterwards.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to indices in the bindings array. Slots 0 and 1 have no entry, and R.id.Rq
        // takes 29, the highest index, which is why the constructor asks mapBindings for 30 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.A4, 2);
        sViewsWithIds.put(R.id.O, 3);
        sViewsWithIds.put(R.id.yi, 4);
        sViewsWithIds.put(R.id.B5, 5);
        sViewsWithIds.put(R.id.h2, 6);
        sViewsWithIds.put(R.id.o6, 7);
        sViewsWithIds.put(R.id.n6, 8);
        sViewsWithIds.put(R.id.fl, 9);
        sViewsWithIds.put(R.id.I7, 10);
        sViewsWithIds.put(R.id.Mg, 11);
        sViewsWithIds.put(R.id.Lg, 12);
        sViewsWithIds.put(R.id.uc, 13);
        sViewsWithIds.put(R.id.Sf, 14);
        sViewsWithIds.put(R.id.qn, 15);
        sViewsWithIds.put(R.id.fh, 16);
        sViewsWithIds.put(R.id.B1, 17);
        sViewsWithIds.put(R.id.r, 18);
        sViewsWithIds.put(R.id.Ra, 19);
        sViewsWithIds.put(R.id.Sa, 20);
        sViewsWithIds.put(R.id.vh, 21);
        sViewsWithIds.put(R.id.Me, 22);
        sViewsWithIds.put(R.id.I3, 23);
        sViewsWithIds.put(R.id.Gh, 24);
        sViewsWithIds.put(R.id.Fa, 25);
        sViewsWithIds.put(R.id.k7, 26);
        sViewsWithIds.put(R.id.Tf, 27);
        sViewsWithIds.put(R.id.rn, 28);
        sViewsWithIds.put(R.id.Rq, 29);
    }

    public MainFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 30 must exceed the largest slot index in sViewsWithIds (29); a smaller count
        // would leave no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot by position, so the argument order must match the superclass constructor's
     * parameters and the indices must match sViewsWithIds. A view of another type in a slot fails
     * here with a ClassCastException.
     */
    private MainFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 after root is the count of observed local fields, which agrees with onFieldChange
        // never reporting a change. Slot 2 is wrapped in its own binding only when mapBindings
        // found that view; otherwise that argument is null.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[18]
            , (android.view.View) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[23]
            , (bindings[2] != null) ? com.evdavo.whitepeachplanet.databinding.MainHeadViewLayoutNewNewBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[5]
            , (com.evdavo.whitepeachplanet.view.RounderImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.ImageView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[11]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[16]
            , (com.drake.statelayout.StateLayout) bindings[1]
            , (com.drake.statelayout.StateLayout) bindings[21]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[24]
            , (com.evdavo.whitepeachplanet.view.PlantToolBarLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[28]
            , (androidx.viewpager2.widget.ViewPager2) bindings[29]
            );
        // Clears the tags on these two views once their fields are set; setRootTag then records
        // this binding on root.
        this.clView.setTag(null);
        this.stateLayoutDocument.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules a first rebind, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with bit 0 alone, the only bit this class
                // uses; the lock keeps it consistent with hasPendingBindings and executeBindings
                // on other threads.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variableId without storing the value; nothing in this class
        // reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind from here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag: no view property is set, so a rebind leaves the screen as it
            // was.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
