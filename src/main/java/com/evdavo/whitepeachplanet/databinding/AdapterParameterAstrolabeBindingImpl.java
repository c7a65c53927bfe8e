/*
 * Binds the astrolabe-parameter row layout to its view fields and holds no data variable. A static
 * table sends eight view ids to slots 7 through 14 of the array that mapBindings fills. The
 * private constructor casts those slots into the eight TextViews passed to the superclass, and
 * keeps the LinearLayouts at slots 0 and 1. It also binds the horizontal line includes at slots 2
 * and 6 and the vertical ones at slots 3 to 5. Since nothing is read, a rebind only clears the one
 * dirty bit that invalidateAll sets.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

@SuppressWarnings("unchecked")
public class AdapterParameterAstrolabeBindingImpl extends AdapterParameterAstrolabeBinding {

    /**
     * sIncludes is null, so mapBindings gets no include table, and the constructor binds each
     * include itself from its slot.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to the slot where mapBindings stores that view. This table
        // fills slots 7 to 14, and the constructor reads slots 0 to 6 without it.
        sViewsWithIds.put(R.id.qp, 7);
        sViewsWithIds.put(R.id.ln, 8);
        sViewsWithIds.put(R.id.Dk, 9);
        sViewsWithIds.put(R.id.Ck, 10);
        sViewsWithIds.put(R.id.Tl, 11);
        sViewsWithIds.put(R.id.Sl, 12);
        sViewsWithIds.put(R.id.yo, 13);
        sViewsWithIds.put(R.id.xo, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView01;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView11;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView12;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView13;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView02;

    public AdapterParameterAstrolabeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the length of the bindings array, slots 0 through 14, which matches 14, the
        // highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private AdapterParameterAstrolabeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked. The TextViews
        // follow the superclass parameter order, so slot 10 goes first and slot 7 goes last.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        // included layouts may be absent in some configurations
        this.mboundView0 = bindings[2] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((View) bindings[2]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag drops the marker the layout put on this view, so it carries no tag once
        // bound.
        this.mboundView01.setTag(null);
        // Slot 6 holds a second horizontal line include, bound the same way as slot 2 and left
        // null when the slot is empty.
        this.mboundView02 = bindings[6] != null ? com.evdavo.whitepeachplanet.databinding.LineBinding.bind((View) bindings[6]) : null;
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 3, 4 and 5 hold the three vertical line includes; each is bound only if
        // mapBindings found a view there.
        this.mboundView11 = bindings[3] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) bindings[3]) : null;
        this.mboundView12 = bindings[4] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) bindings[4]) : null;
        this.mboundView13 = bindings[5] != null ? com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) bindings[5]) : null;
        // Stores this binding on the root view, so the root can be traced back to this instance
        // later.
        setRootTag(root);
        // This runs last, after every final field is assigned, because it schedules the pass that
        // calls executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only bit the flag mapping defines, so it stands for "rebind
                // everything".
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The initial all-ones value also counts as pending, so a binding that has never
            // executed reports true.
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
        // No observable fields are registered, since the local field count is 0, so no change ever
        // asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
