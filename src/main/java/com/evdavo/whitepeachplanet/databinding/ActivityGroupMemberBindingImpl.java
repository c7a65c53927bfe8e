/*
 * Fills ActivityGroupMemberBinding's view handles and keeps the included title binding in step
 * with this one. The include table tells mapBindings to build a binding for the title include in
 * slot 1 under the root at slot 0, and the id table places the other views in slots 2 to 8. title
 * is registered as observable local field 0, so its changes set flag 0x1. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on title.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class ActivityGroupMemberBindingImpl extends ActivityGroupMemberBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table covers 9 slots; under index 0, the root, the include tagged layout_title is
        // bound into slot 1 using R.layout.D4, so bindings[1] holds a LayoutTitleBinding rather
        // than a view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {com.evdavo.whitepeachplanet.R.layout.D4});
        // Maps ids to slots 2 to 8; for example id fh goes to slot 2, which is cast to
        // SmartRefreshLayout and stored as smart.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fh, 2);
        sViewsWithIds.put(R.id.ib, 3);
        sViewsWithIds.put(R.id.p3, 4);
        sViewsWithIds.put(R.id.Am, 5);
        sViewsWithIds.put(R.id.Re, 6);
        sViewsWithIds.put(R.id.Cm, 7);
        sViewsWithIds.put(R.id.Fe, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityGroupMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGroupMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for title, matching case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links title to this binding so that rebind requests from title are routed through this
        // one.
        setContainedBinding(this.title);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 only; flag 0 is reserved for title changes, and title is invalidated
                // directly on the next line.
                mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, then title, so pending work in either one counts.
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
        return true;
    }

    /**
     * Passes the owner on so title uses the same lifecycle owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Only local field 0, the title binding, exists; any other id returns false.
            case 0 :
                return onChangeTitle((com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for a whole-binding change, marking bit 0x1 dirty; other field ids leave
     * the flags untouched.
     */
    private boolean onChangeTitle(com.evdavo.whitepeachplanet.databinding.LayoutTitleBinding TitleObj, int fieldId) {
        // field id 0 signals a change of the whole included binding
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
        // Flags are cleared before title executes, so changes reported during title's pass set
        // fresh bits.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(title);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
