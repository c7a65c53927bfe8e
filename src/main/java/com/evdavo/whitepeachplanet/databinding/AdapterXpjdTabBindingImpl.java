/*
 * Fills AdapterXpjdTabBinding's views from the inflated tab item and holds its root LinearLayout.
 * There is no data variable, so each binding pass only clears the dirty state that the
 * constructor's invalidateAll set.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class AdapterXpjdTabBindingImpl extends AdapterXpjdTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root; slots 1 to 3 come from these ids, and the constructor then hands
        // them to the base fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.e9, 1);
        sViewsWithIds.put(R.id.ln, 2);
        sViewsWithIds.put(R.id.Ik, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterXpjdTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AdapterXpjdTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes llAll, slot 3 tvContent and slot 2 tvName, so R.id.e9, R.id.Ik and
        // R.id.ln name those views. Reordering the casts would swap the two text views.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag below then links the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1, invalidate all, is the only flag this binding uses.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is updated here; clearing the flags only ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
