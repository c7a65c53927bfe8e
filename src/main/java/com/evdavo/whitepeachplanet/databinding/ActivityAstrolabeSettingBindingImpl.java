/*
 * Implements the binding for a root LinearLayout that holds an included title layout and two views
 * found by id. The public constructor maps the view tree into a four-slot array, and the private
 * one casts the slots into the parent's fields, registers the title as a contained binding and
 * requests a first rebind. mDirtyFlags is the state shared between methods: bit value 1 marks a
 * change reported by the title, and bit value 2 marks a full invalidation. Every rebind clears the
 * flags and passes the work on to the title.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evdavo.whitepeachplanet.R;

public class ActivityAstrolabeSettingBindingImpl extends ActivityAstrolabeSettingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Both bits are cleared before forwarding, because no expression of this layout reads
            // them and all the binding work is in the title.
            this.mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.title);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Only bit value 2 is set, which replaces the -1 written by the constructor; the title
            // is then invalidated so both rebind together.
            this.mDirtyFlags = 2L;
        }
        this.title.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: when the flags are 0 but the title still has work queued, this still returns
        // true.
        return this.title.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public ActivityAstrolabeSettingBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAstrolabeSettingBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot numbers come from sIncludes and sViewsWithIds, not from parameter order: slot 1 is
        // the title, slot 2 the RecyclerView and slot 3 the TextView.
        super(dataBindingComponent, view, 1, (RecyclerView) bindings[2], (LayoutTitleBinding) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, before setRootTag stores this
        // binding on the view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.title);
        setRootTag(view);
        // Runs last, so that the title field and mboundView0 are already assigned when the title
        // is invalidated.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the title, the only one allowed by localFieldCount 1, so any other id
        // is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeTitle((LayoutTitleBinding) object, fieldId);
    }

    private boolean onChangeTitle(LayoutTitleBinding layoutTitleBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: flags of 2 after construction become 3 here, and the next executeBindings
            // sets them back to 0.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner makes observers inside the title binding follow the same lifecycle
        // as this binding.
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    static {
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // The root in slot 0 contains one include, named layout_title, which is placed in slot 1
        // and uses R.layout.D4.
        includedLayouts.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.D4});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Views with ids R.id.ye and R.id.Ho go to slots 2 and 3, which the private constructor
        // casts to RecyclerView and TextView.
        sparseIntArray.put(R.id.ye, 2);
        sViewsWithIds.put(R.id.Ho, 3);
    }
}
