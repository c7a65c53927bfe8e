/*
 * Wires R.layout.drawer_view_layout into DrawerViewLayoutBinding. A static table maps sixteen view
 * ids to array slots 1 to 16, and mapBindings fills a 17-slot array from the inflated tree, with
 * the root in slot 0. The private constructor casts each slot to its field and keeps the root, a
 * PlantToolBarLayout, privately. With no variables or observable fields, the rebind cycle only
 * sets and clears a dirty flag.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class DrawerViewLayoutBindingImpl extends DrawerViewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put names the slot that a view with that id lands in, and the constructor must read
        // the same index. For example, R.id.n3 goes to slot 7, which becomes emptyTip.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.l5, 1);
        sViewsWithIds.put(R.id.Sh, 2);
        sViewsWithIds.put(R.id.Od, 3);
        sViewsWithIds.put(R.id.ah, 4);
        sViewsWithIds.put(R.id.Om, 5);
        sViewsWithIds.put(R.id.Xg, 6);
        sViewsWithIds.put(R.id.n3, 7);
        sViewsWithIds.put(R.id.bb, 8);
        sViewsWithIds.put(R.id.oc, 9);
        sViewsWithIds.put(R.id.r6, 10);
        sViewsWithIds.put(R.id.Bo, 11);
        sViewsWithIds.put(R.id.Wb, 12);
        sViewsWithIds.put(R.id.lb, 13);
        sViewsWithIds.put(R.id.S4, 14);
        sViewsWithIds.put(R.id.R4, 15);
        sViewsWithIds.put(R.id.O4, 16);
    }
    @NonNull
    private final com.evdavo.whitepeachplanet.view.PlantToolBarLayout mboundView0;

    /**
     * Starts at -1 so every bit counts as dirty before the constructor's invalidateAll narrows it
     * to one bit.
     */
    private long mDirtyFlags = -1L;

    public DrawerViewLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the sixteen mapped ids plus the root at slot 0. A new id needs a new put, a higher
        // count and a new cast.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DrawerViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in field-name order, not slot order. For example, headDate takes slot 16
        // and headTitle takes slot 15.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (evdavo.taobaibai.base.widget.RCImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[8]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[13]
            , (com.hjq.shape.layout.ShapeLinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (com.evdavo.whitepeachplanet.view.CoordinatorNestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.mboundView0 = (com.evdavo.whitepeachplanet.view.PlantToolBarLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    /**
     * True from construction or invalidateAll until executeBindings clears the flag.
     */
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
}
