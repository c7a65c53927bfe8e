/*
 * Binds the drawer screen's views, with no bound variables. mapBindings gathers the root and four
 * id-tagged views into a five-slot array. The private constructor passes those views to
 * ActivityMainBinding in a fixed order. One dirty bit drives the rebind cycle: invalidateAll sets
 * it, hasPendingBindings reads it and executeBindings clears it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 belongs to the root,
        // so ids D3, x5, d0 and n0 take slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.D3, 1);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.x5, 2);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.d0, 3);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.n0, 4);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 must cover slots 0 through 4, or the mapped views would fall outside the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are tracked. Each cast must match the view
        // type at that slot: slot 0 is the DrawerLayout root and slot 3 is the navigation view.
        super(bindingComponent, root, 0
            , (com.evdavo.whitepeachplanet.view.navigation.CustomerNavigationView) bindings[3]
            , (android.widget.Button) bindings[4]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // drawerHomeId is the root at slot 0. Its layout tag is cleared before setRootTag(root)
        // records this binding on it.
        this.drawerHomeId.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this binding uses, and it stands for invalidate all.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no local field ids exist, so every change report returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view values depend on state, so clearing the flag is the whole update and makes
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
