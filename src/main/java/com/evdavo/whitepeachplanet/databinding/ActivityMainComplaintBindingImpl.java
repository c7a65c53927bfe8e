/*
 * Concrete binding for layout R. A LinearLayout root, the included title layout and two id-tagged
 * views fill a four-slot array. The included title is a child binding watched as local field 0, so
 * invalidation, pending checks, lifecycle owner and execution are all passed on to it. A change
 * reported by title sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings clears both bits
 * and then runs the title's bindings.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityMainComplaintBindingImpl extends ActivityMainComplaintBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // IncludedLayouts(4) matches the four-slot array. setIncludes(0, ...) says the root at
        // slot 0 holds the layout_title include, placed in slot 1 and inflated from layout D4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.evdavo.whitepeachplanet.R.layout.D4});
        // Ids Oe and sn take slots 2 and 3, after the root and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Oe, 2);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.sn, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainComplaintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 covers the root, the include and the two id-tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMainComplaintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for title. Slot 2 is the RecyclerView, slot 1 the
        // title binding and slot 3 the TextView.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        // Makes this binding the container of title, so the title's rebind requests are routed
        // through this binding.
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the invalidate-all bit, kept apart from 0x1, which records a title
                // change.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well so that it rebinds on the same pass.
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is still pending if the child has any, even when this binding's own flags are
        // clear.
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so that the included layout observes with the same lifecycle.
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is title, which matches the count of 1 passed to the superclass.
            case 0 :
                return onChangeTitle((com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(LayoutTitleBinding Title, int fieldId) {
        switch (fieldId) {
            // 0 means every field of the included binding changed
            case 0: {
                synchronized(this) {
                        // The OR keeps 0x2 if it is already set, so a title change cannot hide a
                        // pending full invalidation.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // Any other field id is not treated as a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs. executeBindingsOn then runs the title's
            // pending bindings right away.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
    flag mapping end*/
}
