/*
 * Concrete binding for R.layout.a4 with no variables and no expressions. It maps the root
 * LinearLayout and the two views located by id, then has nothing to bind. The dirty flag only
 * makes hasPendingBindings report true until the first executeBindings clears it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.RounderImageView;

public class ItemMyClassBindingImpl extends ItemMyClassBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Both child views are looked up by id, into slots 1 and 2; the root fills slot 0 through
        // its binding tag.
        sViewsWithIds.put(R.id.o5, 1);
        sViewsWithIds.put(R.id.p5, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ItemMyClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMyClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RounderImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // The root is kept here because the abstract class has no field for it; its tag is cleared
        // and setRootTag replaces it with the binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id, even though no variable is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole body, since there are no views to update.
            mDirtyFlags = 0;
        }
    }
}
