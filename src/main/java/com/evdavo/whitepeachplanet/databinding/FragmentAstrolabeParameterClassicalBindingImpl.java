/*
 * Binds an inflated view tree to typed references for one fragment layout that has seven views
 * found by id and twelve optional included line layouts. The public constructor has mapBindings
 * walk the root into a 22-slot array. The private constructor then casts those slots into the
 * superclass fields, its own container fields and the LineVerticalBinding children. There are no
 * variables or observed fields, so binding only cycles mDirtyFlags: construction sets it to 0x1
 * and requests a rebind, hasPendingBindings reports true while it is nonzero, and executeBindings
 * sets it back to 0.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class FragmentAstrolabeParameterClassicalBindingImpl extends FragmentAstrolabeParameterClassicalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each listed view id to its slot in the bindings array, using slots 15 to 21; slots
        // 0 to 14 are absent from this map.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Hp, 15);
        sViewsWithIds.put(R.id.Le, 16);
        sViewsWithIds.put(R.id.De, 17);
        sViewsWithIds.put(R.id.mm, 18);
        sViewsWithIds.put(R.id.Ee, 19);
        sViewsWithIds.put(R.id.Vl, 20);
        sViewsWithIds.put(R.id.Ce, 21);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView11;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView12;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView13;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView14;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView15;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView16;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView17;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView18;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView21;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView22;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView23;

    /**
     * Starts with every bit set (-1L), so the binding counts as pending even before invalidateAll
     * narrows the value to 0x1; 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    public FragmentAstrolabeParameterClassicalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the array size, one slot for each index from 0 to 21, and the array must exist
        // before the private constructor can cast from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentAstrolabeParameterClassicalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the id-mapped views in its own parameter order, not slot order:
        // slots 21, 17, 19 and 16 as RecyclerViews, then 20, 18 and 15 as TextViews. The 0 is the
        // local field count, because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag on the root scroll view, and later on each container, once the view has
        // been located and cast.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 3 to 14 hold the roots of included line layouts. Each one is wrapped with
        // LineVerticalBinding.bind only when present; otherwise its field stays null, which is why
        // these fields are nullable.
        Object child1 = bindings[3];
        this.mboundView11 = child1 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child1) : null;
        Object child2 = bindings[4];
        this.mboundView12 = child2 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child2) : null;
        Object child3 = bindings[5];
        this.mboundView13 = child3 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child3) : null;
        Object child4 = bindings[6];
        this.mboundView14 = child4 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child4) : null;
        Object child5 = bindings[7];
        this.mboundView15 = child5 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child5) : null;
        Object child6 = bindings[8];
        this.mboundView16 = child6 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child6) : null;
        Object child7 = bindings[9];
        this.mboundView17 = child7 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child7) : null;
        Object child8 = bindings[10];
        this.mboundView18 = child8 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child8) : null;
        Object child9 = bindings[11];
        this.mboundView19 = child9 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child9) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        Object child10 = bindings[12];
        this.mboundView21 = child10 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child10) : null;
        Object child11 = bindings[13];
        this.mboundView22 = child11 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child11) : null;
        Object child12 = bindings[14];
        this.mboundView23 = child12 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child12) : null;
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned; it moves
        // the flags from -1L to 0x1.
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
}
