/*
 * Wraps an included layout T inside a root LinearLayout and treats the included
 * ActivityMePageBinding, incMain, as a child binding. The IncludedLayouts table places that
 * include in slot 1 under the root in slot 0, so mapBindings returns it already bound.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on
 * to incMain, so the outer and inner bindings rebind together. onFieldChange sets a dirty bit when
 * incMain reports field 0.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMePagemmBindingImpl extends ActivityMePagemmBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Two slots: the root at 0 and the include tagged "activity_me_page" at 1, attached under
        // slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[] {"activity_me_page"}, new int[] {1}, new int[] {com.evdavo.whitepeachplanet.R.layout.T});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMePagemmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityMePagemmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the contained incMain binding, which onFieldChange sees as local field
        // id 0.
        super(bindingComponent, root, 1
            , (com.evdavo.whitepeachplanet.databinding.ActivityMePageBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links incMain to this binding as its container, so rebinds it requests go through this
        // binding.
        setContainedBinding(this.incMain);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the whole layout and bit 0x1 for changes in incMain.
                // Invalidating incMain as well makes both rebind.
                mDirtyFlags = 0x2L;
        }
        incMain.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in incMain counts even when this binding's own flags are 0.
        if (incMain.hasPendingBindings()) {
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
        // The same owner is handed to incMain so both observe under one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        incMain.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncMainChange((com.evdavo.whitepeachplanet.databinding.ActivityMePageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncMainChange(com.evdavo.whitepeachplanet.databinding.ActivityMePageBinding incMainBinding, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true. Any other id changes nothing and returns
        // false.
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
            mDirtyFlags = 0;
        }
        // After the flags are cleared, incMain's pending bindings run, because this binding has no
        // values of its own.
        executeBindingsOn(incMain);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
