/*
 * Binds a ConstraintLayout root to thirteen child views, found in one mapBindings pass and passed
 * to the superclass as typed fields. There is no include, no variable and no observed field, so
 * mDirtyFlags holds a single bit. invalidateAll sets that bit and executeBindings clears it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

 public class ActivityMyWalletBindingImpl extends ActivityMyWalletBinding  {

    
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings is given null.
        sIncludes = null;
        // Each id maps to a slot from 1 to 13. For example, R.id.I0 maps to slot 7, which the
        // constructor casts to AppCompatCheckBox for cbSelect.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Q, 1);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.po, 2);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.fn, 3);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.ko, 4);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.cj, 5);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.We, 6);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.I0, 7);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Lh, 8);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Mh, 9);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.f8, 10);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Nh, 11);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.Pk, 12);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.jo, 13);
    }
    
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    
    public ActivityMyWalletBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root ) {
        // Fourteen slots: the root in slot 0 and thirteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // The arguments follow the superclass field order, not slot order. For example,
        // ivVerticalLine comes from bindings[10] (R.id.f8), and tvRemain from bindings[2]
        // (R.id.po).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the only flag and schedules the first rebind.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag, and it replaces the initial all-ones value.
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
        // Only this binding's own flag counts, since it holds no nested binding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // the layout has no variables to set
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flag. The layout has no expressions, so no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
