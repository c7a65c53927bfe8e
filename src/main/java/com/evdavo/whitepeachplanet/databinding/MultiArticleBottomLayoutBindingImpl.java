/*
 * Concrete binding for R.layout.X4. A static table maps each child id to a slot, and mapBindings
 * fills a 14-slot array from the view tree, with the root in slot 0. The constructor passes the
 * slots to the parent's fields, tags the root and marks the binding dirty. Because the binding has
 * no variables and no observed fields, executeBindings only clears the dirty flag and writes
 * nothing to the views.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class MultiArticleBottomLayoutBindingImpl extends MultiArticleBottomLayoutBinding {


    /**
     * A null value means the layout includes no other layouts that need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Tells mapBindings which slot each id-bearing child goes to. For example, R.id.j2 maps to
     * slot 2, which the constructor passes on as constellationImage.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.k1, 1);
        sViewsWithIds.put(R.id.j2, 2);
        sViewsWithIds.put(R.id.k2, 3);
        sViewsWithIds.put(R.id.Aq, 4);
        sViewsWithIds.put(R.id.C9, 5);
        sViewsWithIds.put(R.id.a6, 6);
        sViewsWithIds.put(R.id.pk, 7);
        sViewsWithIds.put(R.id.D9, 8);
        sViewsWithIds.put(R.id.Q1, 9);
        sViewsWithIds.put(R.id.U1, 10);
        sViewsWithIds.put(R.id.ra, 11);
        sViewsWithIds.put(R.id.F8, 12);
        sViewsWithIds.put(R.id.G8, 13);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    public MultiArticleBottomLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the array size: slot 0 for the root plus slots 1 to 13 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private MultiArticleBottomLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not slot order. For example,
        // bindings[9] is commentImageView and bindings[4] is vLine.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[6]
                , (ImageView) bindings[12]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[7]
                , (View) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapBindings has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so the first frame runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is used, because nothing else in the binding can change.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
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
        // Returns true for any variableId and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole rebind; no view property is set here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
