/*
 * Maps a 3-slot view tree into ActivityCommonWebviewBinding: slot 0 is the root ConstraintLayout,
 * slot 1 the included title binding, and slot 2 the web view found by id. Title is the only
 * observed field, local id 0. Each dirty-flag, lifecycle and rebind method forwards to it, so the
 * two bindings stay in step.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.Nullable;

public class ActivityCommonWebviewBindingImpl extends ActivityCommonWebviewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots in all. The "layout_title" include inside slot 0 fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{com.evdavo.whitepeachplanet.R.layout.D4});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is found by this id and cast to CustomCommonWebView in the constructor, and it
        // stays null if the id is missing.
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.J0, 2);
    }
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // bit 0x1: title changed, bit 0x2: full rebind pending
    private long mDirtyFlags = -1L;

    public ActivityCommonWebviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityCommonWebviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0 for title, the only field onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.evdavo.whitepeachplanet.view.CustomCommonWebView) bindings[2]
            , (com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.rootLayout.setTag(null);
        setContainedBinding(this.title);
        setRootTag(root);
        // Turns the all-ones start value into 0x2 and schedules the first pass, which only runs
        // title's bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 also drops any pending 0x1. title is invalidated before
                // requestRebind, so one pass covers both.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, such as 0x1 after a title change, until executeBindings
            // resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing the variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding Title, int fieldId) {
        // Only field id 0 sets 0x1 and returns true. Any other id leaves the flags untouched and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting first means a change arriving during the pass marks the flags again rather
            // than being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
}
