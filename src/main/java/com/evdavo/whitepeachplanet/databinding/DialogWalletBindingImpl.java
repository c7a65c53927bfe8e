/*
 * Binds a dialog layout with two nested container roots. mapBindings fills fourteen slots. Slots 0
 * and 1 are the ShapeLinearLayout and ShapeConstraintLayout containers held here. Slots 2 to 13 go
 * to the parent as typed views, and slot 2 is wrapped in its own LineBinding. No variables exist,
 * so the dirty flag only marks a pending rebind.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class DialogWalletBindingImpl extends DialogWalletBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids map to slots 2 to 13; slots 0 and 1 are the two containers and have no id entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.H8, 2);
        sViewsWithIds.put(R.id.ln, 3);
        sViewsWithIds.put(R.id.da, 4);
        sViewsWithIds.put(R.id.D7, 5);
        sViewsWithIds.put(R.id.po, 6);
        sViewsWithIds.put(R.id.Oj, 7);
        sViewsWithIds.put(R.id.G0, 8);
        sViewsWithIds.put(R.id.En, 9);
        sViewsWithIds.put(R.id.vj, 10);
        sViewsWithIds.put(R.id.E5, 11);
        sViewsWithIds.put(R.id.fn, 12);
        sViewsWithIds.put(R.id.Nn, 13);
    }
    // views
    @NonNull
    private final com.hjq.shape.layout.ShapeLinearLayout mboundView0;
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView1;

    public DialogWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots are two containers plus twelve mapped ids; sIncludes is null, so slot 2
        // is wrapped separately rather than as an include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts pair slots with parent fields out of numeric order, e.g. slot 8 is the checkbox,
        // slot 11 ivAmount and slot 6 tvRemain.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (bindings[2] != null) ? LineBinding.bind((View) bindings[2]) : null
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (evdavo.taobaibai.base.widget.SpanTextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (com.hjq.shape.layout.ShapeLinearLayout) bindings[0];
        // Both containers have their tags cleared before setRootTag records this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because no expression is bound; any nonzero value means a
                // rebind is pending.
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the rebind; no view is written to.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
