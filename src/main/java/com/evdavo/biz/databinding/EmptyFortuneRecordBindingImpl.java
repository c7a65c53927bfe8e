/*
 * Binds an inflated layout's views to the typed fields of EmptyFortuneRecordBinding, and tracks
 * whether a rebind is pending. The static table gives each view id a slot in the array that
 * mapBindings fills, and the three-argument constructor hands those slots to the superclass in its
 * parameter order. The layout binds no variables, so invalidateAll only marks the binding dirty
 * and requests a rebind, and the later executeBindings only clears that mark without touching any
 * view.
 */
package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.evdavo.biz.R;

public class EmptyFortuneRecordBindingImpl extends EmptyFortuneRecordBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the id entries take slots 1 to 14; for example the view with id
        // e0 lands in bindings[9] and becomes the second view argument passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Z3, 1);
        sViewsWithIds.put(R.id.s4, 2);
        sViewsWithIds.put(R.id.i0, 3);
        sViewsWithIds.put(R.id.D0, 4);
        sViewsWithIds.put(R.id.c2, 5);
        sViewsWithIds.put(R.id.d2, 6);
        sViewsWithIds.put(R.id.l2, 7);
        sViewsWithIds.put(R.id.j2, 8);
        sViewsWithIds.put(R.id.e0, 9);
        sViewsWithIds.put(R.id.k2, 10);
        sViewsWithIds.put(R.id.B2, 11);
        sViewsWithIds.put(R.id.i2, 12);
        sViewsWithIds.put(R.id.M3, 13);
        sViewsWithIds.put(R.id.L3, 14);
    }

    /**
     * Starts with every bit set, so a new binding reports pending work; afterwards only the value
     * 0x1 or 0 is ever stored.
     */
    private long mDirtyFlags = -1L;

    public EmptyFortuneRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root plus the 14 id entries in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public EmptyFortuneRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, which is why onFieldChange has nothing to react to; each
        // cast must fit the view stored in that slot or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[9]
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (TextView) bindings[7]
            , (View) bindings[14]
            , (View) bindings[13]
            , (View) bindings[1]
            , (View) bindings[2]
            );
        // Clears the root's tag once mapBindings has read it, then registers this binding on the
        // root view.
        this.clFortuneEmpty.setTag(null);
        setRootTag(root);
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
