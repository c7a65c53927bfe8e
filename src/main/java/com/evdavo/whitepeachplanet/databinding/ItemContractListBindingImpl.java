/*
 * Concrete binding for R.layout.N3 with no variables or expressions. A static table gives each of
 * ten child ids a slot from 1 to 10. mapBindings walks the view tree into an 11-element array with
 * the root at slot 0, and the constructor casts each slot into the matching superclass field. The
 * dirty-flag cycle is kept: invalidateAll sets a flag and asks for a rebind, and executeBindings
 * only clears it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.RounderImageView;
import com.evdavo.whitepeachplanet.view.SwipeMenuLayout;
import com.evdavo.whitepeachplanet.view.compose.UserTagView;

public class ItemContractListBindingImpl extends ItemContractListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot number indexes the bindings array. For example, R.id.n1 goes to slot 1, which
        // becomes clLayout, and R.id.Tk goes to slot 10, which becomes tvDelete.
        sViewsWithIds.put(R.id.n1, 1);
        sViewsWithIds.put(R.id.X7, 2);
        sViewsWithIds.put(R.id.pn, 3);
        sViewsWithIds.put(R.id.x6, 4);
        sViewsWithIds.put(R.id.Al, 5);
        sViewsWithIds.put(R.id.l9, 6);
        sViewsWithIds.put(R.id.Xk, 7);
        sViewsWithIds.put(R.id.Ep, 8);
        sViewsWithIds.put(R.id.Cn, 9);
        sViewsWithIds.put(R.id.Tk, 10);
    }

    public ItemContractListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 11 is the root slot plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemContractListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable local fields are tracked, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (ImageView) bindings[4]
            , (RounderImageView) bindings[2]
            , (UserTagView) bindings[6]
            , (SwipeMenuLayout) bindings[0]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // Clearing the root's tag and then calling setRootTag stores this binding on the root
        // view, so later lookups of the binding from that view find this instance.
        this.swipeMenuLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes happen under the instance lock so that the UI thread's reads in
                // hasPendingBindings and executeBindings see a consistent value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it straight away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind is still pending; zero is reached only after
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and it makes hasPendingBindings return false
            // afterwards.
            mDirtyFlags = 0;
        }
    }

    /**
     * The all-ones start marks the binding dirty until the first pass, and invalidateAll in the
     * constructor narrows it to a single bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
