/*
 * Concrete binding for the chat bottom panel, built from an array of top-level views instead of
 * one root. mapBindings fills eleven slots: two views come from the id table and the other nine
 * from binding tags, which are then cleared. With no variables, includes or observed fields,
 * invalidateAll is the only method that sets the dirty flag. executeBindings clears it and has
 * nothing else to apply.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewChatBottomPanelBindingImpl extends ViewChatBottomPanelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts.
        sIncludes = null;
        // Only slots 9 and 10 are found by id; slots 0 to 8 come from binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.quote_content_text_view, 9);
        sViewsWithIds.put(com.evdavo.whitepeachplanet.R.id.close_quote_image, 10);
    }

    /**
     * Receives every top-level view of the inflated layout, and mapBindings searches each of them
     * to fill the eleven slots.
     */
    public ViewChatBottomPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 11, sIncludes, sViewsWithIds));
    }
    private ViewChatBottomPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the parent's root and is also slot 0, topLineView; 0 observed fields
        // are declared.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (com.evdavo.whitepeachplanet.view.ImEditLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[0]
            , (android.view.View) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            );
        // Clears the binding tags on the nine tagged views now that the lookup is done.
        this.barrier.setTag(null);
        this.editLayout.setTag(null);
        this.faceImg.setTag(null);
        this.moreCheckBox.setTag(null);
        this.quoteBottomLayout.setTag(null);
        this.sendBtn.setTag(null);
        this.topLineView.setTag(null);
        this.viewEnable.setTag(null);
        this.voiceCheckBox.setTag(null);
        // Records this binding on each top-level view.
        setRootTag(roots);
        invalidateAll();
    }

    /**
     * Sets the single dirty bit and defers the pass; there is no nested binding to forward to.
     */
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

    /**
     * No variables are declared, so any id is reported as handled and the value is dropped.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No fields are observed, so no change ever marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout has no binding expressions, only the dirty flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
