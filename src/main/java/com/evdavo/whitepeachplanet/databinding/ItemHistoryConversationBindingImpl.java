/*
 * Concrete binding for the conversation-history item layout. Its constructor maps the view tree
 * into an array, casts three id'd views into the ItemHistoryConversationBinding fields and tags
 * the root with this binding. With no variables or observable fields, the rebind cycle only moves
 * the dirty flag. invalidateAll sets it, requestRebind queues executeBindings, and executeBindings
 * clears it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.hjq.shape.view.ShapeTextView;

public class ItemHistoryConversationBindingImpl extends ItemHistoryConversationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes
                = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds
                = new SparseIntArray();
    static {
            // Slot numbers here decide the order of the constructor casts: 1 is the View, 2 the
            // AppCompatTextView and 3 the ShapeTextView.
            sViewsWithIds.put(R.id.n9, 1);
            sViewsWithIds.put(R.id.Ol, 2);
            sViewsWithIds.put(R.id.Lq, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemHistoryConversationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 covers the LinearLayout root at slot 0 plus three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemHistoryConversationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (ShapeTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the tag mapBindings used on the root keeps a later bind from treating it as a
        // fresh layout.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One flag bit is enough because nothing else can change, and this overwrites the
                // all-ones starting value.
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
        // The call accepts any id without storing anything, since the layout has no bindable
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means no observables are registered, so no change can require a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
