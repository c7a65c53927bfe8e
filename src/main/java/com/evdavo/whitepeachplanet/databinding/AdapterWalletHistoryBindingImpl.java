/*
 * Fills AdapterWalletHistoryBinding's three text views from the inflated row and wraps the
 * included line layout, but binds no data. There are no variables, and a binding pass only clears
 * the dirty state. The constructor maps the views, tags the root and calls invalidateAll, so one
 * pass is scheduled even though it changes nothing on screen.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class AdapterWalletHistoryBindingImpl extends AdapterWalletHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 2, 3 and 4 come from view ids; slot 0 is the root and slot 1 is the included line
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ln, 2);
        sViewsWithIds.put(R.id.zp, 3);
        sViewsWithIds.put(R.id.fn, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView01;
    @Nullable
    private final LineBinding mboundView0;

    public AdapterWalletHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AdapterWalletHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 goes to tvMoney, slot 2 to tvName and slot 3 to tvTime, following the order of
        // the base constructor's parameters. So R.id.fn is the money view, R.id.ln the name view
        // and R.id.zp the time view.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        Object temp_mboundView0 = bindings[1];
        // If the include is absent, this field is left null and the constructor goes on.
        this.mboundView0 = temp_mboundView0 != null ? LineBinding.bind((View) temp_mboundView0) : null;
        this.mboundView01 = (ConstraintLayout) bindings[0];
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1, meaning invalidate all, is the only flag this binding uses.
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
        // Nothing is read from the flags; clearing them only makes hasPendingBindings return
        // false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
