/*
 * Fills ActivityLoginPhoneCodeBinding with the views found in R.layout.O. It keeps a one-bit dirty
 * state, since the layout has no variables or expressions. Construction maps nine slots, records
 * the binding on the root and calls invalidateAll. executeBindings later clears mDirtyFlags, which
 * is the value hasPendingBindings reads.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class ActivityLoginPhoneCodeBindingImpl extends ActivityLoginPhoneCodeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to an array slot. R.id.K1 at slot 1 becomes codeTv, and R.id.a5 at slot 6
        // becomes the EditText input.
        sViewsWithIds.put(R.id.K1, 1);
        sViewsWithIds.put(R.id.mk, 2);
        sViewsWithIds.put(R.id.ok, 3);
        sViewsWithIds.put(R.id.nk, 4);
        sViewsWithIds.put(R.id.lk, 5);
        sViewsWithIds.put(R.id.a5, 6);
        sViewsWithIds.put(R.id.Yn, 7);
        sViewsWithIds.put(R.id.zp, 8);
    }

    public ActivityLoginPhoneCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: the root in slot 0 and the eight ids above in slots 1 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    private ActivityLoginPhoneCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[]  bindings) {
        // Slot order differs from parameter order: slots 2, 3, 4 and 5 become tvCodeOne,
        // tvCodeTwo, tvCodeThree and tvCodeFour in turn.
        super(bindingComponent, root, 0, ((TextView)bindings[1]), ((EditText)bindings[6]), ((TextView)bindings[5]), ((TextView)bindings[2]), ((TextView)bindings[4]), ((TextView)bindings[3]), ((TextView)bindings[7]), ((TextView)bindings[8])
        );
        mDirtyFlags = -1;
        mboundView0 = ((LinearLayout)bindings[0]);
        // Clears the tag on the mapped root view before setRootTag stores this binding on root.
        mboundView0.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single dirty bit before scheduling the rebind, so hasPendingBindings
            // reports true in the meantime.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
