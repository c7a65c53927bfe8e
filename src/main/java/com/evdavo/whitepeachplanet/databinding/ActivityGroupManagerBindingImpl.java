/*
 * Fills the typed view handles of ActivityGroupManagerBinding from one inflated layout.
 * mapBindings walks the tree and places each view into a 26-slot array using the static id table.
 * The private constructor casts those slots into the superclass fields in field order, and it
 * binds the title and two line includes into their own bindings. With no variables bound, the only
 * state is a dirty flag that starts all ones, becomes 0x1 after invalidateAll and zero after
 * executeBindings.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class ActivityGroupManagerBindingImpl extends ActivityGroupManagerBinding {

    /**
     * No include is bound through an include table; the title at slot 2 and the line roots at
     * slots 3 and 4 are bound directly in the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ji, 2);
        sViewsWithIds.put(R.id.e9, 5);
        sViewsWithIds.put(R.id.ka, 6);
        sViewsWithIds.put(R.id.ja, 7);
        sViewsWithIds.put(R.id.ln, 8);
        sViewsWithIds.put(R.id.ya, 9);
        sViewsWithIds.put(R.id.Ml, 10);
        sViewsWithIds.put(R.id.a9, 11);
        sViewsWithIds.put(R.id.f9, 12);
        sViewsWithIds.put(R.id.zj, 13);
        sViewsWithIds.put(R.id.Na, 14);
        sViewsWithIds.put(R.id.Y9, 15);
        sViewsWithIds.put(R.id.Cl, 16);
        sViewsWithIds.put(R.id.x9, 17);
        sViewsWithIds.put(R.id.c4, 18);
        sViewsWithIds.put(R.id.Ag, 19);
        sViewsWithIds.put(R.id.yg, 20);
        sViewsWithIds.put(R.id.zg, 21);
        sViewsWithIds.put(R.id.b9, 22);
        sViewsWithIds.put(R.id.xg, 23);
        sViewsWithIds.put(R.id.V9, 24);
        sViewsWithIds.put(R.id.pl, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView11;
    @Nullable
    private final com.evdavo.whitepeachplanet.databinding.LineBinding mboundView12;

    public ActivityGroupManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the array length, one past the highest slot index 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityGroupManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed; each cast throws ClassCastException if
        // a slot holds a view of another type, and the title slot is null-checked before
        // LayoutTitle2Binding.bind.
        super(bindingComponent, root, 0
            , (com.evdavo.whitepeachplanet.view.GroupChartView) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[14]
            , (com.evdavo.whitepeachplanet.view.SwitchButton) bindings[23]
            , (com.evdavo.whitepeachplanet.view.SwitchButton) bindings[20]
            , (com.evdavo.whitepeachplanet.view.SwitchButton) bindings[21]
            , (com.evdavo.whitepeachplanet.view.SwitchButton) bindings[19]
            , bindings[2] != null ? com.evdavo.whitepeachplanet.databinding.LayoutTitle2Binding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        // Root and inner layout tags are cleared after mapBindings has read them, freeing the view
        // tag for other uses.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The two line includes at slots 3 and 4 are each bound when present and otherwise left
        // null.
        Object mboundView11Root = bindings[3];
        if (mboundView11Root != null){
            this.mboundView11 = com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) mboundView11Root);
        } else {
            this.mboundView11 = null;
        }
        Object mboundView12Root = bindings[4];
        if (mboundView12Root != null){
            this.mboundView12 = com.evdavo.whitepeachplanet.databinding.LineBinding.bind((android.view.View) mboundView12Root);
        } else {
            this.mboundView12 = null;
        }
        // The root is tagged before invalidateAll so the binding can be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag this binding has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings first runs, since the flags start as all ones.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable is accepted and ignored.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is all there is to do, because there are no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
