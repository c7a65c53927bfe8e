/*
 * Concrete binding for R.layout.Z4. mapBindings fills a 6-slot array, slot 0 being the root
 * ConstraintLayout and slots 1 to 5 coming from the id table. The constructor hands the slots to
 * the parent's fields and marks the binding dirty. There are no variables and no observed fields,
 * so a rebind only resets the dirty flag.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.DotTextView;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsAddresFragmentBindingImpl extends NewsAddresFragmentBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        // Sets the slot of each child id. For example, R.id.sd goes to slot 1, which the
        // constructor passes as pblTop.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sd, 1);
        sViewsWithIds.put(R.id.Gh, 2);
        sViewsWithIds.put(R.id.rc, 3);
        sViewsWithIds.put(R.id.Ni, 4);
        sViewsWithIds.put(R.id.Br, 5);
    }

    /**
     * Starts as -1 (all bits set), so bindings count as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mboundView0;

    public NewsAddresFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 6 covers the root slot 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NewsAddresFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order: slot 3 is messageView and slot 1 is
        // pblTop.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (PlantToolBarLayout) bindings[1]
                , (MagicIndicator) bindings[2]
                , (DotTextView) bindings[4]
                , (ViewPager2) bindings[5]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Resets the root's tag, which mapBindings used while mapping, before setRootTag stores
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because there are no variables to track separately.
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
        // Reports success for every variableId and stores nothing, since there is no field to hold
        // a variable.
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag ends the rebind; the views are left exactly as inflated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
