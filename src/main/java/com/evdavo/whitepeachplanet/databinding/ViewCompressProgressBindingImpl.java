/*
 * Concrete binding for the compress progress layout, which has a single root. mapBindings fills
 * five slots: the root comes from its binding tag and the other four from the ids in the static
 * table. The constructor then clears the root's tag and stores the binding on the root. With no
 * variables, includes or observed fields, the dirty flag after construction only goes from 0x1,
 * set by invalidateAll, to 0, set by executeBindings.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewCompressProgressBindingImpl extends ViewCompressProgressBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Slots 1 to 4 are found by id; slot 0, the root, comes from its binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.iv_login_head, 1);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.tv_compress_text, 2);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.progress_bar, 3);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.tv_compress_close, 4);
    }

    /**
     * Builds the five-slot array from root, then delegates to the private constructor that reads
     * from it.
     */
    public ViewCompressProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast in the parent's parameter order, for example slot 3 to progressBar and
     * slot 0 to rootLayout; 0 observed fields are declared.
     */
    private ViewCompressProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdavo.whitepeachplanet.view.RounderImageView) bindings[1]
            , (com.google.android.material.progressindicator.LinearProgressIndicator) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The root's binding tag was only needed for the lookup and is cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and defers the pass through requestRebind.
     */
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
     * No variables are declared, so any id is reported as handled and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so no change ever marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout has no binding expressions, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
