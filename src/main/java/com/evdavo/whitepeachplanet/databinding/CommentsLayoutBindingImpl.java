/*
 * Concrete binding for layout T1 with no variables or expressions, so its work is locating views
 * and tracking a dirty flag. The static table maps eight view ids to slots 1 to 8 of a nine-slot
 * array. mapBindings fills that array from the inflated tree, with the root in slot 0. The private
 * constructor then casts each slot to the matching CommentsLayoutBinding field. invalidateAll
 * marks the binding dirty and requests a rebind, and executeBindings clears the flag without
 * touching any view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.CustomFooter;
import com.evdavo.whitepeachplanet.view.InterceptClickFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommentsLayoutBindingImpl extends CommentsLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Each entry pairs a view id with its index in the bindings array. For example, id fg maps
        // to slot 5, which the constructor casts to rvComment.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.so, 1);
        sViewsWithIds.put(R.id.fh, 2);
        sViewsWithIds.put(R.id.if__2, 3);
        sViewsWithIds.put(R.id.T1, 4);
        sViewsWithIds.put(R.id.fg, 5);
        sViewsWithIds.put(R.id.hh, 6);
        sViewsWithIds.put(R.id.Z1, 7);
        sViewsWithIds.put(R.id.z, 8);
    }
    /**
     * Any non-zero value means a rebind is pending. The constructor's invalidateAll soon replaces
     * this all-bits-set start value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public CommentsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommentsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (InterceptClickFragment) bindings[8]
            , (FrameLayout) bindings[4]
            , (ComposeView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[2]
            , (CustomFooter) bindings[6]
            , (TextView) bindings[1]
            );
        // Clears the tag on the root before setRootTag stores this binding on it.
        this.layoutCommentRoot.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that hasPendingBindings and executeBindings use, so a reader
        // never sees a half-written long.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero flag means invalidateAll has run since the last executeBindings.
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
        // No observable fields are tracked (the local field count is 0), so no field change
        // triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, since no view values are derived from data.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
