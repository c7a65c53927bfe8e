/*
 * Concrete binding for R.layout.M: eighteen view ids are mapped to slots 1 to 18 of a
 * nineteen-slot array that mapBindings fills from the inflated tree. The private constructor
 * passes those slots to ActivityIntroductionBinding in its parameter order. The root
 * ConstraintLayout sits in slot 0 and becomes clMain, so no separate root field is kept. The
 * object then tags the root, marks itself dirty and asks for a rebind. executeBindings writes no
 * view values and only clears the dirty flag, which is what hasPendingBindings reports.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evdavo.whitepeachplanet.R;

public class ActivityIntroductionBindingImpl extends ActivityIntroductionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 18 with no gaps, and slot 0 is reserved for the root, hence 19 in
        // mapBindings. A new id needs the next slot, a larger array size and a matching argument
        // in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Qf, 1);
        sViewsWithIds.put(R.id.Ph, 2);
        sViewsWithIds.put(R.id.na, 3);
        sViewsWithIds.put(R.id.o3, 4);
        sViewsWithIds.put(R.id.An, 5);
        sViewsWithIds.put(R.id.gr, 6);
        sViewsWithIds.put(R.id.Md, 7);
        sViewsWithIds.put(R.id.S3, 8);
        sViewsWithIds.put(R.id.Qh, 9);
        sViewsWithIds.put(R.id.Rh, 10);
        sViewsWithIds.put(R.id.F7, 11);
        sViewsWithIds.put(R.id.qg, 12);
        sViewsWithIds.put(R.id.zn, 13);
        sViewsWithIds.put(R.id.hg, 14);
        sViewsWithIds.put(R.id.sb, 15);
        sViewsWithIds.put(R.id.h8, 16);
        sViewsWithIds.put(R.id.N6, 17);
        sViewsWithIds.put(R.id.f0, 18);
    }

    public ActivityIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot of its view: for example, bottomContainerView comes from
        // slot 18 (R.id.f0) and etRich from slot 4 (R.id.o3), while slot 0 feeds clMain.
        super(bindingComponent, root, 0
            , (androidx.fragment.app.FragmentContainerView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.evdavo.whitepeachplanet.view.RichEditText) bindings[4]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            , (com.evdavo.whitepeachplanet.view.publish.PublishContentView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[6]
            );
        // clMain is the root, so its tag is cleared before setRootTag places this binding on it.
        this.clMain.setTag(null);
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

    /**
     * Starts with all bits set, but the constructor's invalidateAll leaves it at 1 until
     * executeBindings zeroes it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
