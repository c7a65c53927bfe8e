/*
 * Builds the concrete short-text item binding from a 7-slot array. A static id table places five
 * children, and tags place the rest. The view in slot 2 becomes a nested LayoutArticleHeadBinding.
 * The root stays in slot 0 as a LinearLayout. With no variables, invalidateAll and executeBindings
 * only set and clear a dirty flag.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShortTextVideoItemBindingImpl extends ShortTextVideoItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps five view ids to slots 1, 2, 3, 4 and 6. Slot 5 is left out, so mapBindings must
        // find that view by its tag instead of its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.l0, 1);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.L4, 2);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.F5, 3);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Em, 4);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.ft, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShortTextVideoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six parent fields. The ids in sViewsWithIds decide which
        // children land in slots 1 to 4 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShortTextVideoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.evdavo.whitepeachplanet.view.MultiArticleBottomView) bindings[1]
            , bindings[2] != null ? com.evdavo.whitepeachplanet.databinding.LayoutArticleHeadBinding.bind((View) bindings[2]) : null
            , (com.evdavo.whitepeachplanet.view.HtmlLoaderTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.evdavo.whitepeachplanet.view.VideoCoverView) bindings[5]
            , (com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView) bindings[6]
            );
        // Only viewVideoCover has its tag cleared, because it is the one child found by tag. The
        // id-mapped views have no binding tag to clear.
        this.viewVideoCover.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty once it is stored on the root, so one bind pass is scheduled.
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
            // True until executeBindings runs, because both the field initializer and
            // invalidateAll leave the flag nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id and stores nothing, since the class has no variable fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No values are copied to views and the nested head binding is not run here. This pass
            // only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
