/*
 * Builds the binding for one layout: a single walk of the view tree collects nine views into an
 * array, and the constructor casts each slot into the superclass fields. It then tags the root and
 * requests a first rebind. No variables or observed fields exist, so the only state is the dirty
 * flag. invalidateAll sets that flag to 1 and executeBindings clears it.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class FragmentAstrologyPageViewBindingImpl extends FragmentAstrologyPageViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids fill slots 1 to 8; slot 0 is the root ConstraintLayout, which gives nine slots
        // in all.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.F, 1);
        sViewsWithIds.put(R.id.R7, 2);
        sViewsWithIds.put(R.id.y5, 3);
        sViewsWithIds.put(R.id.A, 4);
        sViewsWithIds.put(R.id.Ig, 5);
        sViewsWithIds.put(R.id.v8, 6);
        sViewsWithIds.put(R.id.Pr, 7);
        sViewsWithIds.put(R.id.Jg, 8);
    }

    public FragmentAstrologyPageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentAstrologyPageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: astrologyView is slot 1, ivSkin slot 2 and
        // asSwitch slot 4, so each cast must match the id mapped above.
        super(bindingComponent, root, 0
            , (com.evdavo.whitepeachplanet.view.astrolabe.AstrolabeSwitchView) bindings[4]
            , (com.evdavo.whitepeachplanet.view.AstrologyView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evdavo.whitepeachplanet.view.astrolabe.AstrolabeModeSettingView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evdavo.whitepeachplanet.view.astrolabe.StarChartView) bindings[5]
            , (com.evdavo.whitepeachplanet.view.astrolabe.StarChartDoubleView) bindings[8]
            , (com.evdavo.whitepeachplanet.view.astrolabe.StarChartViewPageView) bindings[7]
            );
        // Clears the root's layout tag that mapBindings read, before setRootTag links the root to
        // this binding.
        this.constraint.setTag(null);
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
            // Any nonzero value, including the all-ones starting value, counts as pending.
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
