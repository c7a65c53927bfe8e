/*
 * Concrete binding for the AI guide layout. It collects the root LinearLayout and thirteen child
 * views in one mapBindings pass and hands the children to the abstract parent. It tracks a single
 * dirty bit. The class holds no variables and watches no fields, so executeBindings only clears
 * that bit and a rebind writes to no view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewAiGuideBindingImpl extends ViewAiGuideBinding {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no views looked up by
     * id alone.
     */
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

    public ViewAiGuideBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 14 slots. Index 0 is the root LinearLayout, kept in
        // mboundView0. Indexes 1 to 13 go to the parent in field order; for example, bindings[4]
        // becomes ivAiChatQ1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewAiGuideBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are registered, which matches the empty
        // switch in onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag each view carried so mapBindings could find it, leaving the view tag free
        // for app code.
        this.flAiChatQ1.setTag(null);
        this.flAiChatQ2.setTag(null);
        this.flAiChatQ3.setTag(null);
        this.ivAiChatQ1.setTag(null);
        this.ivAiChatQ2.setTag(null);
        this.ivAiChatQ3.setTag(null);
        this.ivTouch.setTag(null);
        this.ivTouchMore.setTag(null);
        this.llAiChatGuide.setTag(null);
        this.tvAiGuideTitle.setTag(null);
        this.tvQuestion1.setTag(null);
        this.tvQuestion2.setTag(null);
        this.tvQuestion3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on root, so a later bind of the same root returns this instance.
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1L is the only bit this class uses.
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings instead of running it on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from invalidateAll until executeBindings resets it.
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
        // With no cases, no field change marks the binding dirty, so the result is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the dirty bit; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
