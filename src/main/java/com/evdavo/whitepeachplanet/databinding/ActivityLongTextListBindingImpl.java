/*
 * Resolves the views of R.layout.P into a seventeen-slot array and passes sixteen of them to
 * ActivityLongTextListBinding. It keeps the ConstraintLayout in slot 0 as mboundView0. There are
 * no variables or expressions, so the binding state is a single dirty bit. The constructor sets
 * that bit through invalidateAll and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it. invalidateAll, hasPendingBindings and executeBindings each access
 * mDirtyFlags while holding the lock on this object.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.drake.statelayout.StateLayout;
import com.evdavo.whitepeachplanet.R;
import com.evdavo.whitepeachplanet.view.CustomFooter;
import com.evdavo.whitepeachplanet.view.PlantToolBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ActivityLongTextListBindingImpl extends ActivityLongTextListBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final ConstraintLayout mboundView0;

    private long mDirtyFlags;

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // Sets the slot number for each id. R.id.ti at slot 1 becomes topBgImg, and R.id.q3 at
        // slot 16 becomes exceptionEmptyLayout.
        sViewsWithIds.put(R.id.ti, 1);
        sViewsWithIds.put(R.id.n1, 2);
        sViewsWithIds.put(R.id.qc, 3);
        sViewsWithIds.put(R.id.Mg, 4);
        sViewsWithIds.put(R.id.Lg, 5);
        sViewsWithIds.put(R.id.Kg, 6);
        sViewsWithIds.put(R.id.ri, 7);
        sViewsWithIds.put(R.id.Jh, 8);
        sViewsWithIds.put(R.id.Ih, 9);
        sViewsWithIds.put(R.id.Zc, 10);
        sViewsWithIds.put(R.id.fd, 11);
        sViewsWithIds.put(R.id.oh, 12);
        sViewsWithIds.put(R.id.ih, 13);
        sViewsWithIds.put(R.id.Ne, 14);
        sViewsWithIds.put(R.id.hh, 15);
        sViewsWithIds.put(R.id.q3, 16);
    }

    public ActivityLongTextListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seventeen slots: the root at slot 0 plus the sixteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, sViewsWithIds));
    }

    private ActivityLongTextListBindingImpl(DataBindingComponent bindingComponent, View root, Object[]  bindings) {
        // Arguments follow the parent's parameter order, so slots are taken out of order: slot 2
        // feeds clLayout first, slot 16 feeds exceptionEmptyLayout second, and slot 1 feeds
        // topBgImg last.
        super(bindingComponent, root, 0, ((PlantToolBarLayout)bindings[2]), ((FrameLayout)bindings[16]), ((ImageView)bindings[3]), ((TextView)bindings[10]), ((TextView)bindings[11]), ((RecyclerView)bindings[14]), ((EditText)bindings[6]), ((AppCompatImageView)bindings[5]), ((ConstraintLayout)bindings[4]), ((CustomFooter)bindings[15]), ((SmartRefreshLayout)bindings[13]), ((StateLayout)bindings[12]), ((EditText)bindings[9]), ((ConstraintLayout)bindings[8]), ((ImageView)bindings[7]), ((ImageView)bindings[1])
        );
        // Every bit is set at first, and invalidateAll then narrows the mask to 1.
        mDirtyFlags = -1;
        mboundView0 = ((ConstraintLayout)bindings[0]);
        mboundView0.setTag(null);
        // Records this binding on root so that a later lookup on that view returns it.
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is non-zero from construction or invalidateAll until executeBindings runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable  Object variable) {
        boolean variableSet = true;
        // Nothing is stored, and true is returned for every variableId.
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
