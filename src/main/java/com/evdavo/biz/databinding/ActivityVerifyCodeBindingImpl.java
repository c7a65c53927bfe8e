/*
 * Connects the verify-code layout to ActivityVerifyCodeBinding. Two ids are mapped to slots 1 and
 * 2 of the array filled by mapBindings, and the second constructor casts those slots into the
 * image view and the AuthCodeView. The root ConstraintLayout goes to slot 0. The layout has no
 * variables, so the dirty flag only tracks whether a rebind was requested, and executeBindings
 * just resets it.
 */
package com.evdavo.biz.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.biz.R;
import com.evdavo.whitepeachplanet.ui.widget.AuthCodeView;

public class ActivityVerifyCodeBindingImpl extends ActivityVerifyCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers here must line up with the indices cast in the second constructor.
        sViewsWithIds.put(R.id.iv_login_head, 1);
        sViewsWithIds.put(R.id.view_verify, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityVerifyCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root at 0, the image view at 1 and the AuthCodeView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityVerifyCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AuthCodeView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once it is captured; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the single flag and schedules the first pass, so hasPendingBindings reports true
        // until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // The layout declares no variables, so any id is reported as set and the value is dropped.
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
            // No view is written here; the pass only resets the pending flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
