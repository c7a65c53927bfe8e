/*
 * Implements the binding for a root ConstraintLayout that holds an included title and eleven views
 * found by id. The public constructor maps the tree into thirteen slots, and the private one
 * passes them to the parent in field order, registers the title as contained and starts from a
 * full invalidation. mDirtyFlags holds bit value 1 for title changes and bit value 2 for full
 * invalidation. executeBindings clears the flags and only forwards to the title, because this
 * layout binds no expressions of its own.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evdavo.whitepeachplanet.R;

public class ActivityAstrolagerChangeBindingImpl extends ActivityAstrolagerChangeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Read and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The included title is the only binding that gets work here.
        ViewDataBinding.executeBindingsOn(this.title);
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the -1 set by the constructor with bit value 2, then invalidates the title
            // as well so both are rebound together.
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
        // The title's pending state counts too, so a change queued only in the include still
        // reports true.
        return this.title.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    public ActivityAstrolagerChangeBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Thirteen slots: the root, the include and eleven id-mapped views, the same size given to
        // IncludedLayouts.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private ActivityAstrolagerChangeBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot numbers come from sViewsWithIds, so they do not follow field order. For example,
        // tvTips is slot 2 through R.id.Fp, rgGroup is slot 7 and rb01 to rb05 are slots 8 to 12.
        super(dataBindingComponent, view, 1, (RadioButton) bindings[8], (RadioButton) bindings[9], (RadioButton) bindings[10], (RadioButton) bindings[11], (RadioButton) bindings[12], (RadioGroup) bindings[7], (LayoutTitleBinding) bindings[1], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to recognise the root, before setRootTag stores
        // this binding there.
        this.mboundView0.setTag(null);
        setContainedBinding(this.title);
        setRootTag(view);
        // Called after the fields are set, because it reaches into the title binding.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 1, the title is the only observed field, at local id 0.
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
            // Example: flags of 2 become 3, and executeBindings later resets them to 0.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets observers in the title binding follow the same lifecycle as this one.
        this.title.setLifecycleOwner(lifecycleOwner);
    }

    static {
        IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(13);
        sIncludes = includedLayouts;
        // Slot 0, the root, contains the include layout_title, which goes to slot 1 and uses
        // R.layout.D4.
        includedLayouts.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.D4});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Each put links a view id to its slot in the array that the private constructor reads.
        sparseIntArray.put(R.id.Fp, 2);
        sViewsWithIds.put(R.id.Fj, 3);
        sViewsWithIds.put(R.id.Gj, 4);
        sViewsWithIds.put(R.id.Hj, 5);
        sViewsWithIds.put(R.id.Ej, 6);
        sViewsWithIds.put(R.id.sf, 7);
        // Slots 8 to 12 are cast to the five RadioButtons, in the order rb01 to rb05.
        sViewsWithIds.put(R.id.Xd, 8);
        sViewsWithIds.put(R.id.Yd, 9);
        sViewsWithIds.put(R.id.Zd, 10);
        sViewsWithIds.put(R.id.ae, 11);
        sViewsWithIds.put(R.id.be, 12);
    }
}
