/*
 * Concrete binding for layout e0; it places the mapped views into the fields of
 * ItemFortuneAnalysisNewBinding and tracks one dirty flag. No variables or observable fields are
 * bound, so executeBindings only clears the flag that invalidateAll set. hasPendingBindings stays
 * true until that happens.
 */
package com.evdavo.biz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;

public class ItemFortuneAnalysisNewBindingImpl extends ItemFortuneAnalysisNewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets an array slot for mapBindings. For example, the view with R.id.g2 fills
        // slot 4 and becomes tvCardDesc, and R.id.O1 fills slot 6 and becomes rvArticle; slot 0 is
        // the root, stored as smlLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.N3, 1);
        sViewsWithIds.put(R.id.O3, 2);
        sViewsWithIds.put(R.id.k0, 3);
        sViewsWithIds.put(R.id.g2, 4);
        sViewsWithIds.put(R.id.v0, 5);
        sViewsWithIds.put(R.id.O1, 6);
        sViewsWithIds.put(R.id.V2, 7);
    }

    public ItemFortuneAnalysisNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 8 is the root slot plus the seven id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemFortuneAnalysisNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (evdavo.taobaibai.base.widget.RCImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        // smlLayout is the root view, so its tag is cleared here, and setRootTag then records this
        // binding on the root.
        this.smlLayout.setTag(null);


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

    /**
     * Accepts any variableId and returns true without storing anything.
     */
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
