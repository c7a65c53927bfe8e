/*
 * Builds the concrete binding for R.layout.a5. The public constructor asks mapBindings to collect
 * 17 views into an array, the private constructor hands those slots to the superclass fields, and
 * the root ConstraintLayout is kept separately in slot 0. The layout declares no variables or
 * observable fields, so a binding pass only clears mDirtyFlags. invalidateAll, hasPendingBindings
 * and executeBindings share that flag under a lock on this object.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class OrderSettingActivityLayoutBindingImpl extends OrderSettingActivityLayoutBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array. The private constructor reads the
        // same indexes, so a change here needs the matching change there; for example, R.id.sd
        // goes to index 1, which becomes pblTop.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.sd, 1);
        sViewsWithIds.put(R.id.I, 2);
        sViewsWithIds.put(R.id.mi, 3);
        sViewsWithIds.put(R.id.W1, 4);
        sViewsWithIds.put(R.id.X3, 5);
        sViewsWithIds.put(R.id.Y3, 6);
        sViewsWithIds.put(R.id.Z3, 7);
        sViewsWithIds.put(R.id.t, 8);
        sViewsWithIds.put(R.id.u, 9);
        sViewsWithIds.put(R.id.Dg, 10);
        sViewsWithIds.put(R.id.I8, 11);
        sViewsWithIds.put(R.id.Eg, 12);
        sViewsWithIds.put(R.id.Fg, 13);
        sViewsWithIds.put(R.id.re, 14);
        sViewsWithIds.put(R.id.te, 15);
        sViewsWithIds.put(R.id.ue, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public OrderSettingActivityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one slot for the root plus the 16 ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private OrderSettingActivityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not index order: bindings[8] becomes
        // appointmentSettingsLayout and bindings[2] becomes backImg. 0 is the local field count
        // because nothing is observed.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[11]
            , (com.evdavo.whitepeachplanet.view.PlantToolBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.Switch) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root layout; setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change notification never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to copy into views, so a pass only resets the flags, which
            // makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 1 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
