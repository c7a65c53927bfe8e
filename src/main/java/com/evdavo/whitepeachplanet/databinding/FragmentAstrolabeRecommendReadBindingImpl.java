/*
 * Holds the six views of one layout in superclass fields and keeps no data variables or bound
 * expressions. The constructor finds every view in a single walk of the tree, passes them to the
 * superclass, tags the root and asks for a first rebind. After that, the dirty flag only records
 * whether a rebind is pending. executeBindings just clears it, since there is nothing to write to
 * any view.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class FragmentAstrolabeRecommendReadBindingImpl extends FragmentAstrolabeRecommendReadBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is taken by the root
        // ConstraintLayout, so these five ids fill slots 1 through 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.qh, 1);
        sViewsWithIds.put(R.id.cd, 2);
        sViewsWithIds.put(R.id.gh, 3);
        sViewsWithIds.put(R.id.gi, 4);
        sViewsWithIds.put(R.id.Oe, 5);
    }

    public FragmentAstrolabeRecommendReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the highest slot plus one, because mapBindings fills the array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentAstrolabeRecommendReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched. The slots do not follow
        // parameter order: the NestedScrollView comes from slot 2 and the StateLayout from slot 1,
        // so moving an id above means moving its cast here too.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (com.drake.statelayout.StateLayout) bindings[1]
            , (com.evdavo.whitepeachplanet.view.astrolabe.DisclaimerTextView) bindings[4]
            );
        this.constraint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag to 1 marks the single pending rebind; requestRebind then
                // schedules executeBindings rather than running it at once.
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
            // Clearing the flag under the lock makes hasPendingBindings return false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
