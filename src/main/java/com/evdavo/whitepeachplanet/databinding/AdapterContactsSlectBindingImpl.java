/*
 * Concrete binding for the contacts row: the constructor maps the root plus four views found by id
 * into a five-slot array, hands them to the base constructor in field order and schedules a first
 * rebind. There are no variables or observed fields, so the dirty flag only marks a pending
 * rebind, and executeBindings clears it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class AdapterContactsSlectBindingImpl extends AdapterContactsSlectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids O0, D6, Yp and Vp go to slots 1 to 4; slot 0 is the tagged root, which is why the
        // constructor asks mapBindings for five slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.O0, 1);
        sViewsWithIds.put(R.id.D6, 2);
        sViewsWithIds.put(R.id.Yp, 3);
        sViewsWithIds.put(R.id.Vp, 4);
    }

    private long mDirtyFlags = -1L;
    public AdapterContactsSlectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AdapterContactsSlectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is not field order: tvUserDesc gets slot 4 (id Vp) and tvUserName slot 3 (id
        // Yp).
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the root's tag after it has been mapped.
        this.clItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // runs.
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
        // Returns true for every id even though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, because no view has a bound expression.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
