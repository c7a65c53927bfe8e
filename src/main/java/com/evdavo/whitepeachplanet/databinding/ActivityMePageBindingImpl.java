/*
 * Concrete ActivityMePageBinding. At construction it walks the inflated view tree once and gathers
 * views whose ids appear in sViewsWithIds into a 63-slot array. It then casts each slot and hands
 * them to the superclass constructor. The binding has no variables or observed fields, so the
 * dirty-flag methods only record whether a rebind was requested. executeBindings just clears those
 * flags without touching any view. Every read and write of mDirtyFlags happens under the binding's
 * own lock.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class ActivityMePageBindingImpl extends ActivityMePageBinding {

    /**
     * Null, so mapBindings treats the layout as having no included sub-layouts that need their own
     * bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array. Slots 1 to 62 come from this map; slot 0
     * is the root view, which mapBindings finds without an entry here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: the view with id R.id.s lands in bindings[1], which the private constructor
        // casts to AppBarLayout and passes as appBarLayoutMe. Each slot number must be unique and
        // below 63, the array size passed to mapBindings.
        sViewsWithIds.put(R.id.s, 1);
        sViewsWithIds.put(R.id.L1, 2);
        sViewsWithIds.put(R.id.D6, 3);
        sViewsWithIds.put(R.id.tn, 4);
        sViewsWithIds.put(R.id.rm, 5);
        sViewsWithIds.put(R.id.ml, 6);
        sViewsWithIds.put(R.id.l9, 7);
        sViewsWithIds.put(R.id.Yk, 8);
        sViewsWithIds.put(R.id.za, 9);
        sViewsWithIds.put(R.id.V6, 10);
        sViewsWithIds.put(R.id.cd, 11);
        sViewsWithIds.put(R.id.Ba, 12);
        sViewsWithIds.put(R.id.Rp, 13);
        sViewsWithIds.put(R.id.w9, 14);
        sViewsWithIds.put(R.id.ak, 15);
        sViewsWithIds.put(R.id.bk, 16);
        sViewsWithIds.put(R.id.W9, 17);
        sViewsWithIds.put(R.id.rl, 18);
        sViewsWithIds.put(R.id.z5, 19);
        sViewsWithIds.put(R.id.s1, 20);
        sViewsWithIds.put(R.id.d1, 21);
        sViewsWithIds.put(R.id.Bj, 22);
        sViewsWithIds.put(R.id.H5, 23);
        sViewsWithIds.put(R.id.h1, 24);
        sViewsWithIds.put(R.id.ul, 25);
        sViewsWithIds.put(R.id.u6, 26);
        sViewsWithIds.put(R.id.q1, 27);
        sViewsWithIds.put(R.id.jn, 28);
        sViewsWithIds.put(R.id.d7, 29);
        sViewsWithIds.put(R.id.C1, 30);
        sViewsWithIds.put(R.id.Yo, 31);
        sViewsWithIds.put(R.id.Q7, 32);
        sViewsWithIds.put(R.id.u1, 33);
        sViewsWithIds.put(R.id.Ln, 34);
        sViewsWithIds.put(R.id.o7, 35);
        sViewsWithIds.put(R.id.r1, 36);
        sViewsWithIds.put(R.id.kn, 37);
        sViewsWithIds.put(R.id.e7, 38);
        sViewsWithIds.put(R.id.V8, 39);
        sViewsWithIds.put(R.id.Y0, 40);
        sViewsWithIds.put(R.id.Kp, 41);
        sViewsWithIds.put(R.id.Hi, 42);
        sViewsWithIds.put(R.id.W0, 43);
        sViewsWithIds.put(R.id.b1, 44);
        sViewsWithIds.put(R.id.i8, 45);
        sViewsWithIds.put(R.id.S0, 46);
        sViewsWithIds.put(R.id.d6, 47);
        // R.id.Q0 goes to slot 48, which the constructor passes as clAdvisoryPage. Changing a slot
        // number here requires changing the matching bindings index in the constructor as well.
        sViewsWithIds.put(R.id.Q0, 48);
        sViewsWithIds.put(R.id.D5, 49);
        sViewsWithIds.put(R.id.G3, 50);
        sViewsWithIds.put(R.id.U8, 51);
        sViewsWithIds.put(R.id.R0, 52);
        sViewsWithIds.put(R.id.Z0, 53);
        sViewsWithIds.put(R.id.Lp, 54);
        sViewsWithIds.put(R.id.V0, 55);
        sViewsWithIds.put(R.id.X0, 56);
        sViewsWithIds.put(R.id.Zj, 57);
        sViewsWithIds.put(R.id.Ne, 58);
        sViewsWithIds.put(R.id.e4, 59);
        sViewsWithIds.put(R.id.sd, 60);
        sViewsWithIds.put(R.id.U6, 61);
        sViewsWithIds.put(R.id.Ip, 62);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings fills a 63-element array, slots 0 to 62, by scanning the tree under root with
     * the id map. The private constructor then reads that array.
     */
    public ActivityMePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the actual view class in that slot, or construction throws
     * ClassCastException. Argument order must follow the ActivityMePageBinding constructor
     * parameter by parameter. The 0 after root means no observable local fields are tracked.
     */
    private ActivityMePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[50]
            , (androidx.constraintlayout.widget.Group) bindings[59]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[26]
            , (com.evdavo.whitepeachplanet.view.RounderImageView) bindings[3]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[19]
            , (com.evdavo.whitepeachplanet.view.compose.UserTagView) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[39]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (com.evdavo.whitepeachplanet.view.PlantToolBarLayout) bindings[60]
            , (androidx.recyclerview.widget.RecyclerView) bindings[58]
            , (android.widget.TextView) bindings[22]
            , (com.evdavo.whitepeachplanet.view.DotTextView) bindings[42]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[62]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[13]
            );
        // Slot 0 is the root ConstraintLayout; it has no public field and is kept only privately.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout gave the root for mapBindings, leaving the view's tag free for
        // other uses.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later library bind or getBinding calls on that
        // view return this instance instead of building a new one.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. executeBindings only clears the flags,
        // so this changes no view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used. Setting exactly 0x1 replaces the all-ones start
                // value, because the field initializer has already run before this constructor
                // body.
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so scheduling the rebind never runs while this
        // binding's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial state, counts as pending; zero is
            // reached only through executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The binding declares no variables, so nothing is stored, and every call returns true
        // whatever variableId or value is given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags and writes no view, so view content comes from the layout
            // itself or from callers using the public fields.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
