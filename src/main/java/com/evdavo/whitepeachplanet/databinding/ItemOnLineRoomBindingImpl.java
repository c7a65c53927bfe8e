/*
 * Holds typed references to the views of one inflated layout. The public constructor walks the
 * view tree once with mapBindings and collects seventeen views into an array indexed by slot. The
 * private constructor then passes those views to the parent in the order the parent's constructor
 * expects. No variables or observable fields are bound, so only the dirty-flag cycle remains:
 * construction marks the binding dirty and requests a rebind, and executeBindings just clears the
 * flag.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class ItemOnLineRoomBindingImpl extends ItemOnLineRoomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Each entry maps a view id to the array slot where mapBindings stores that view. Slot 0
        // is absent because the root is located by its tag, not by its id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jg, 1);
        sViewsWithIds.put(R.id.Ha, 2);
        sViewsWithIds.put(R.id.m7, 3);
        sViewsWithIds.put(R.id.Dn, 4);
        sViewsWithIds.put(R.id.A3, 5);
        sViewsWithIds.put(R.id.N5, 6);
        sViewsWithIds.put(R.id.ac, 7);
        sViewsWithIds.put(R.id.J3, 8);
        sViewsWithIds.put(R.id.K3, 9);
        sViewsWithIds.put(R.id.xq, 10);
        sViewsWithIds.put(R.id.e8, 11);
        sViewsWithIds.put(R.id.R6, 12);
        sViewsWithIds.put(R.id.Co, 13);
        sViewsWithIds.put(R.id.Lj, 14);
        sViewsWithIds.put(R.id.Hh, 15);
        sViewsWithIds.put(R.id.tl, 16);
    }

    public ItemOnLineRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 17 sizes the array so it covers slots 0 through 16 from the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemOnLineRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields. Each cast selects a slot by index, so
        // the arguments follow the parent's parameter order, not slot order; for example, the
        // first FrameLayout comes from slot 5.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (com.hjq.shape.view.ShapeView) bindings[9]
            , (com.evdavo.whitepeachplanet.view.RounderImageView) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (com.evdavo.whitepeachplanet.view.RounderImageView) bindings[11]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[2]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.hjq.shape.layout.ShapeRecyclerView) bindings[1]
            , (com.evdavo.whitepeachplanet.view.compose.UserTagView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (com.hjq.shape.view.ShapeView) bindings[10]
            );
        // Removes the tag that mapBindings used to locate the root view.
        this.consRoot.setTag(null);
        // Attaches this binding to the root so the binding can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so that executeBindings runs on the next rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes take this object's lock, the same lock used by hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is pending; once executeBindings has run this reads
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and every variable id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The bind step only clears the flags and updates no view.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces this with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
