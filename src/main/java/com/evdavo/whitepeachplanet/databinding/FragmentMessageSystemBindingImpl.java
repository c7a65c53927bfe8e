/*
 * Builds FragmentMessageSystemBinding from a tree whose root is the StateLayout. mapBindings fills
 * a twelve-slot array: slot 0 holds the root, and slots 1 to 11 hold the views whose ids
 * sViewsWithIds lists. The private constructor casts each slot and passes the results in the base
 * constructor's parameter order. The binding holds no variables, so its only state is a dirty flag
 * that invalidateAll sets, executeBindings clears and hasPendingBindings reads, each under
 * synchronized(this).
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class FragmentMessageSystemBindingImpl extends FragmentMessageSystemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Assigns the eleven ids to slots 1 to 11. The constructor below then picks slots by
        // number, so changing a slot here without changing the matching cast there would hand a
        // field the wrong view.
        sViewsWithIds.put(R.id.Rf, 1);
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.gf, 3);
        sViewsWithIds.put(R.id.sg, 4);
        sViewsWithIds.put(R.id.d4, 5);
        sViewsWithIds.put(R.id.Fr, 6);
        sViewsWithIds.put(R.id.I0, 7);
        sViewsWithIds.put(R.id.Po, 8);
        sViewsWithIds.put(R.id.cr, 9);
        sViewsWithIds.put(R.id.i6, 10);
        sViewsWithIds.put(R.id.Tk, 11);
    }

    public FragmentMessageSystemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 12 covers the root slot plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMessageSystemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow parameter order, not slot order. For example, the first view parameter,
        // cbSelect, takes slot 7, and the seventh, stateLayout, takes slot 0, the root. A view of
        // another type in any slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.drake.statelayout.StateLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            );
        // stateLayout is the root view, so clearing its tag clears the root's tag before
        // setRootTag stores this binding on it.
        this.stateLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flag value with 1 and schedules a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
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
            // Returns true for any variable id and stores nothing, because the binding declares no
            // variables.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because a local field count of 0 leaves no observed fields that could mark
        // the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Resets the flag to 0. No views are updated, because nothing in this layout is bound to
        // an expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
