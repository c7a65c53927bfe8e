/*
 * Concrete binding for setting_layout that fills 33 slots from the view tree in one walk, passes
 * the 32 views that have ids to the parent constructor and keeps the root LinearLayout itself. It
 * declares no variables and observes no fields, so a rebind only clears mDirtyFlags. Construction
 * sets the flag and requests a rebind, and executeBindings zeroes it. hasPendingBindings therefore
 * reports true from an invalidateAll until the next executeBindings.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evdavo.whitepeachplanet.R;

public class SettingLayoutBindingImpl extends SettingLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slots run from 1 to 32
     * with none repeated, and slot 0 is left for the root.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ug, 1);
        sViewsWithIds.put(R.id.c8, 2);
        sViewsWithIds.put(R.id.wg, 3);
        sViewsWithIds.put(R.id.t8, 4);
        sViewsWithIds.put(R.id.qg, 5);
        sViewsWithIds.put(R.id.p6, 6);
        sViewsWithIds.put(R.id.Dk, 7);
        sViewsWithIds.put(R.id.in, 8);
        sViewsWithIds.put(R.id.q6, 9);
        sViewsWithIds.put(R.id.sg, 10);
        sViewsWithIds.put(R.id.Z6, 11);
        sViewsWithIds.put(R.id.vg, 12);
        sViewsWithIds.put(R.id.n8, 13);
        sViewsWithIds.put(R.id.Zp, 14);
        sViewsWithIds.put(R.id.rg, 15);
        sViewsWithIds.put(R.id.A6, 16);
        sViewsWithIds.put(R.id.dl, 17);
        sViewsWithIds.put(R.id.yj, 18);
        sViewsWithIds.put(R.id.O5, 19);
        sViewsWithIds.put(R.id.pg, 20);
        sViewsWithIds.put(R.id.S8, 21);
        sViewsWithIds.put(R.id.Fr, 22);
        sViewsWithIds.put(R.id.yg, 23);
        sViewsWithIds.put(R.id.y6, 24);
        sViewsWithIds.put(R.id.al, 25);
        sViewsWithIds.put(R.id.xg, 26);
        sViewsWithIds.put(R.id.L8, 27);
        sViewsWithIds.put(R.id.nr, 28);
        sViewsWithIds.put(R.id.Nq, 29);
        sViewsWithIds.put(R.id.tg, 30);
        sViewsWithIds.put(R.id.W6, 31);
        sViewsWithIds.put(R.id.rm, 32);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks root's tree into an array of 33 slots: one per id in sViewsWithIds plus
     * slot 0 for the root view.
     */
    public SettingLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument casts a slot to the type the parent constructor expects, in the parent's
     * parameter order: slot 6 (R.id.p6) becomes ivAuthIcon and slot 20 (R.id.pg) becomes rlAbout.
     * A view of another type at that id throws ClassCastException here. The 0 is the local field
     * count, since no observable fields are tracked.
     */
    private SettingLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared first, then setRootTag stores this binding on the root view,
        // where DataBindingUtil.getBinding can find it later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so that the first rebind runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All reads and writes of mDirtyFlags hold this object's lock.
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
        // Returns true for any variableId while storing nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with nothing observed, no field change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Writes no view; clearing the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
