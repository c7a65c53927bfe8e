/*
 * Builds the concrete binding for R.layout.D. It finds the six id-tagged views plus the root,
 * passes them to the parent constructor and keeps a dirty-flag word. executeBindings writes no
 * values to views; it only clears that word, which hasPendingBindings reports on.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class ActivityFortuneTodayWeekBindingImpl extends ActivityFortuneTodayWeekBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and slot 0 holds the root. R.id.ni goes
     * to slot 1 and becomes tlTop; R.id.Z1 goes to slot 6 and becomes composeView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ni, 1);
        sViewsWithIds.put(R.id.Bb, 2);
        sViewsWithIds.put(R.id.Q5, 3);
        sViewsWithIds.put(R.id.fl, 4);
        sViewsWithIds.put(R.id.M7, 5);
        sViewsWithIds.put(R.id.Z1, 6);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then sets it to 1, and either
     * nonzero value counts as pending until executeBindings writes 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityFortuneTodayWeekBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 7 slots: one for each of the six mapped ids, plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityFortuneTodayWeekBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.compose.ui.platform.ComposeView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.evdavo.whitepeachplanet.view.PlantToolBarLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tag on the root LinearLayout, then setRootTag stores this binding on the root
        // view so it can be found from that view later.
        this.main.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps reads and writes of mDirtyFlags consistent between invalidateAll,
        // hasPendingBindings and executeBindings.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observable fields are registered, so no change ever
        // asks for a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
