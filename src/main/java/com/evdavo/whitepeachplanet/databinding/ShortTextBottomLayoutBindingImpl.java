/*
 * Binds a bottom bar layout of thirteen views: a root LinearLayout in slot 0 and twelve children
 * in slots 1 to 12. The children are a ConstraintLayout, ImageViews, TextViews and three
 * LinearLayouts, which go to the parent's fields in slot order. The class has no variables and
 * watches no fields, so a rebind only resets the dirty flag that invalidateAll sets.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShortTextBottomLayoutBindingImpl extends ShortTextBottomLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShortTextBottomLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 13 slots. Both static tables are null, so each of the twelve
        // children must carry a tag in the layout to be found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ShortTextBottomLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parent constructor's argument order. For example,
        // bindings[1] must be a ConstraintLayout for clGroup, and bindings[9] to bindings[11] fill
        // the three LinearLayout fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // All twelve child tags are set to null after placement, and the root's tag follows below.
        this.clGroup.setTag(null);
        this.commentImageView.setTag(null);
        this.commentTextView.setTag(null);
        this.constellationImage.setTag(null);
        this.constellationTextView.setTag(null);
        this.ivCollection.setTag(null);
        this.likeImageView.setTag(null);
        this.likeTextView.setTag(null);
        this.llCollection.setTag(null);
        this.llComment.setTag(null);
        this.llLike.setTag(null);
        this.tvCollection.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores the binding on the root before invalidateAll, so a bind call on that root finds
        // this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means work is pending. requestRebind below schedules the pass
                // that clears it.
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
            // Reports success for any id while keeping nothing, since no variable fields exist
            // here.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent was told there are 0 local fields, so no id can reach this switch with a case
        // to handle.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The pass changes no view. It only resets the flag that the field initializer and
            // invalidateAll set to nonzero values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
