/*
 * Implements the binding for a root FrameLayout that wraps an included page binding, a
 * LinearLayout and an ImageView. The public constructor maps the tree into four slots, and the
 * private one passes them to the parent, registers the page as a contained binding and requests a
 * first rebind. mDirtyFlags is shared state: bit value 1 records a change in the page binding, and
 * bit value 2 records a full invalidation. Rebinding clears the flags and forwards to the page,
 * because this layout binds nothing itself.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evdavo.whitepeachplanet.R;

public class ActivityAstrologerMainBindingImpl extends ActivityAstrologerMainBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags;
    @NonNull
    private final FrameLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // All the work happens in the included page binding, so clearing the flags is the only
        // local step.
        ViewDataBinding.executeBindingsOn(this.incMain);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 2 replaces the constructor's -1, and the page is then invalidated so both
            // rebind in one pass.
            this.mDirtyFlags = 2L;
        }
        this.incMain.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true when the page has queued work, even if the local flags are 0.
        return this.incMain.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public ActivityAstrologerMainBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Four slots: the root, the include and two id-mapped views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAstrologerMainBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 1 is the page, slot 2 the LinearLayout and slot 3 the ImageView, as set by
        // sIncludes and sViewsWithIds.
        super(dataBindingComponent, view, 1, (ActivityAstrologerPageBinding) bindings[1], (ImageView) bindings[3], (LinearLayout) bindings[2]);
        this.mDirtyFlags = -1L;
        // Registers the page as a child, so its pending state and rebinds are tied to this
        // binding.
        setContainedBinding(this.incMain);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag that mapBindings read from the root, before setRootTag puts this binding
        // on the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Runs after the fields are set, because it calls incMain.invalidateAll.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The page, at local id 0, is the only observed field allowed by localFieldCount 1.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeIncMain((ActivityAstrologerPageBinding) object, fieldId);
    }

    private boolean onChangeIncMain(ActivityAstrologerPageBinding astrologerPageBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Example: flags of 2 become 3, and executeBindings resets them to 0.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so observers inside the page binding follow the same lifecycle.
        this.incMain.setLifecycleOwner(lifecycleOwner);
    }

    static {
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        sIncludes = includedLayouts;
        // The root in slot 0 includes activity_astrologer_page in slot 1, using R.layout.l.
        includedLayouts.setIncludes(0, new String[]{"activity_astrologer_page"}, new int[]{1}, new int[]{R.layout.l});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // R.id.n9 fills slot 2, cast to the LinearLayout, and R.id.S5 fills slot 3, cast to the
        // ImageView.
        sparseIntArray.put(R.id.n9, 2);
        sViewsWithIds.put(R.id.S5, 3);
    }
}
