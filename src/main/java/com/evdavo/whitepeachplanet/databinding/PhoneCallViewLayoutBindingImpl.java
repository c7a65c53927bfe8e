/*
 * Binds an eleven-view layout. Its ConstraintLayout root, rootLayout, is passed to the superclass
 * along with ten child views: image views, text views and two FrameLayouts. The public constructor
 * maps them in one pass with mapBindings. The private one casts each slot, clears all eleven tags,
 * attaches the binding to the root and calls invalidateAll. The binding holds no variables, so its
 * rebind cycle only sets and clears mDirtyFlags.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PhoneCallViewLayoutBindingImpl extends PhoneCallViewLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PhoneCallViewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, 0 to 10. Every one is passed to the superclass, so no private view field
        // is kept.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PhoneCallViewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0, the root ConstraintLayout, is passed ninth as rootLayout, so from there on
        // argument position and slot number differ.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            );
        this.avatarImageView.setTag(null);
        this.callImageView.setTag(null);
        this.callTimeTextView.setTag(null);
        this.callerNameTextView.setTag(null);
        this.callerTypeTextView.setTag(null);
        this.closeCallImageView.setTag(null);
        this.microphoneImageView.setTag(null);
        this.microphoneLayout.setTag(null);
        this.rootLayout.setTag(null);
        this.speakerImageView.setTag(null);
        this.speakerLayout.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock pairs with invalidateAll's write, so
            // hasPendingBindings sees either 1 or 0.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
