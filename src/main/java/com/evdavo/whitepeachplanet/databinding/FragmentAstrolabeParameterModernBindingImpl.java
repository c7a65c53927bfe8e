/*
 * Fills FragmentAstrolabeParameterModernBinding from an inflated view tree. mapBindings collects
 * 22 slots from the root, seven through the id map and the other fifteen without it. The private
 * constructor then sets the public fields, four LinearLayout containers and ten optional
 * LineVerticalBinding children. There are no variables or observed fields, so the only state is
 * the dirty-flag cycle: -1L at field initialization, 0x1 after the constructor's invalidateAll,
 * and 0 after executeBindings, with hasPendingBindings reporting whether it is nonzero.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class FragmentAstrolabeParameterModernBindingImpl extends FragmentAstrolabeParameterModernBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id-mapped views take slots 15 to 21. Which public field each one ends up in is
        // decided by the super call below, not by the order here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Ae, 15);
        sViewsWithIds.put(R.id.Be, 16);
        sViewsWithIds.put(R.id.ln, 17);
        sViewsWithIds.put(R.id.He, 18);
        sViewsWithIds.put(R.id.Ie, 19);
        sViewsWithIds.put(R.id.qb, 20);
        sViewsWithIds.put(R.id.Ke, 21);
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
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView21;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView22;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView31;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView32;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView33;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineVerticalBinding mboundView41;

    private long mDirtyFlags = -1L;
    public FragmentAstrolabeParameterModernBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot used, 21, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentAstrolabeParameterModernBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to fields as follows: 20 to llStruct, 15 to recyclerViewAstrolabe, 16 to
        // recyclerViewHouse, 18 to recyclerViewPhase, 19 to recyclerViewPlanet, 21 to
        // recyclerViewStruct and 17 to tvName. If a view moves to another slot, this list and the
        // id map must change together.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the tag on the root and on each container once the view has been located and
        // cast.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slots 5 to 14 are roots of included line layouts. A missing root leaves its field null
        // instead of failing the construction.
        Object child1 = bindings[5];
        this.mboundView11 = child1 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child1) : null;
        Object child2 = bindings[6];
        this.mboundView12 = child2 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child2) : null;
        Object child3 = bindings[7];
        this.mboundView13 = child3 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child3) : null;
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        Object child4 = bindings[8];
        this.mboundView21 = child4 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child4) : null;
        Object child5 = bindings[9];
        this.mboundView22 = child5 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child5) : null;
        Object child6 = bindings[10];
        this.mboundView23 = child6 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child6) : null;
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        Object child7 = bindings[11];
        this.mboundView31 = child7 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child7) : null;
        Object child8 = bindings[12];
        this.mboundView32 = child8 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child8) : null;
        Object child9 = bindings[13];
        this.mboundView33 = child9 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child9) : null;
        // The fourth container sits in slot 4, and only one line binding, from slot 14, follows
        // it.
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        Object child10 = bindings[14];
        this.mboundView41 = child10 != null ?
            com.evdavo.whitepeachplanet.databinding.LineVerticalBinding.bind((View) child10) : null;
        // Records this binding on the root so it can be retrieved from that view.
        setRootTag(root);
        // Called only after every field is set, so the requested rebind sees a complete object; it
        // narrows the flags from -1L to 0x1.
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
        // Reports success for any id and ignores the value, since no variables are held.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags to 0 is the whole rebind; afterwards hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
