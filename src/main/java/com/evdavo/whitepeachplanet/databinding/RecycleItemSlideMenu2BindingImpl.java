/*
 * Maps the view tree of RecycleItemSlideMenu2Binding into its ten fields and runs a rebind cycle
 * with no expressions. Unlike a layout with a separate root field, slot 0 of the mapped array is
 * the root and is passed as swipeMenuLayout. After the casts, construction clears every tag, tags
 * the root and calls invalidateAll. mDirtyFlags links invalidateAll, hasPendingBindings and
 * executeBindings under the instance lock.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RecycleItemSlideMenu2BindingImpl extends RecycleItemSlideMenu2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RecycleItemSlideMenu2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root SwipeMenuLayout, 1 is clLayout, and 2 to 9 are the remaining
        // views in parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RecycleItemSlideMenu2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order does not follow slot order: swipeMenuLayout is fourth in the list but
        // comes from slot 0, so changing the order here would give fields the wrong views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.evdavo.whitepeachplanet.view.SwipeMenuLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.evdavo.whitepeachplanet.view.DotTextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.clLayout.setTag(null);
        this.ivFire.setTag(null);
        this.ivTitle.setTag(null);
        // Because swipeMenuLayout is the root, this also clears the root's mapping tag before
        // setRootTag runs.
        this.swipeMenuLayout.setTag(null);
        this.tvDelete.setTag(null);
        this.tvDescribe.setTag(null);
        this.tvFireNums.setTag(null);
        this.tvNames.setTag(null);
        this.tvNums.setTag(null);
        this.tvTimes.setTag(null);
        // setRootTag places this binding on the root that swipeMenuLayout also refers to.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting bit 0 marks everything for rebind.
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
        // Ignores both arguments and returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so nothing can match.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flag; no view values are set because nothing is bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
