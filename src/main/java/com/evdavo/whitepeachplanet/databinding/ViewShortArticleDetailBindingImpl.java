/*
 * Binds a layout whose root is a ConstraintLayout to four typed child views, which it finds by id
 * and stores in a five-slot array that it hands to the superclass constructor. The static id table
 * gives each child id its slot index, and slot 0 is kept for the root. The class declares no
 * variables, so its dirty flag only marks and clears one bit. Construction calls invalidateAll,
 * which sets the flag and requests a rebind, and executeBindings clears the flag without touching
 * any view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.HtmlLoaderTextView;
import com.evdavo.whitepeachplanet.view.IncreaseWidthVoiceView;
import com.evdavo.whitepeachplanet.view.NineImageLayout;
import com.evdavo.whitepeachplanet.view.VideoCoverView;

public class ViewShortArticleDetailBindingImpl extends ViewShortArticleDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its index in the bindings array; with indices 1 to 4 taken
        // and 0 kept for the root, mapBindings must be asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.Ik, 1);
        sViewsWithIds.put(R.id.Mr, 2);
        sViewsWithIds.put(R.id.Qc, 3);
        sViewsWithIds.put(R.id.Lr, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * The field starts at -1 (all bits set) before the constructor body runs; invalidateAll in the
     * constructor then narrows it to the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public ViewShortArticleDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewShortArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the id table: slot 3 (Qc) is the NineImageLayout, 1 (Ik) the
        // HtmlLoaderTextView, 4 (Lr) the VideoCoverView and 2 (Mr) the IncreaseWidthVoiceView. If
        // the table changes without these indices, the casts throw ClassCastException. The 0 is
        // the count of observed local fields.
        super(bindingComponent, root, 0
            , (NineImageLayout) bindings[3]
            , (HtmlLoaderTextView) bindings[1]
            , (VideoCoverView) bindings[4]
            , (IncreaseWidthVoiceView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout set on the root, so the binding tag that setRootTag stores
        // next sits on a clean view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so that this write and the clear in executeBindings, which may run on
        // another thread, cannot lose each other.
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
        // No variables exist, so every id is reported as set and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There are no expressions to evaluate, so this only clears the flag and changes no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
