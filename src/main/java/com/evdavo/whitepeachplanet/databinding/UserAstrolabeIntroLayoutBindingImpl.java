/*
 * Binds the user astrolabe intro layout to the fields of its parent type. mapBindings scans the
 * inflated tree once into a 14-slot array. The private constructor casts slots 1 to 13 into the
 * parent constructor, keeps slot 0 as the root LinearLayout, clears every collected tag, stores
 * this binding on the root and requests a rebind. Rebind state is a single dirty-flag word guarded
 * by the instance lock and reset by executeBindings, which writes nothing to the views because the
 * layout has no variables.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UserAstrolabeIntroLayoutBindingImpl extends UserAstrolabeIntroLayoutBinding {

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

    public UserAstrolabeIntroLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private UserAstrolabeIntroLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Types must line up index by index with the parent's parameters: slot 5 is the
        // ConstraintLayout, slots 12 and 13 are the two ImageViews, and every other slot from 1 to
        // 11 is a TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            );
        this.birthdayLocationTv.setTag(null);
        this.birthdayLocationTv2.setTag(null);
        this.birthdayTv.setTag(null);
        this.birthdayTv2.setTag(null);
        this.clReport2.setTag(null);
        this.curLocationTv.setTag(null);
        this.curLocationTv2.setTag(null);
        this.editTv.setTag(null);
        this.editTv2.setTag(null);
        this.nameTv.setTag(null);
        this.nameTv2.setTag(null);
        this.sexImg.setTag(null);
        this.sexImg2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 after construction, so the binding reports pending work until the
        // first executeBindings.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables nothing is stored, and the method returns true whatever id is
        // given.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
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
