/*
 * Builds the concrete binding for R.layout.b3. A static table maps ten view ids to array slots 1
 * to 10, and mapBindings walks the inflated tree into an 11-slot array with the root in slot 0.
 * The private constructor then casts each slot into the matching parent field. No view values are
 * bound, so the dirty-flag cycle only marks, reports and clears a pending pass.
 */
package com.evdavo.whitepeachplanet.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evdavo.whitepeachplanet.R;

public class FragmentCommunityOriginBindingImpl extends FragmentCommunityOriginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry sends the view with that id to the given slot. For example, the view with id
        // v5 goes to slot 1, which the constructor passes on as ivHeadBg.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v5, 1);
        sViewsWithIds.put(R.id.sd, 2);
        sViewsWithIds.put(R.id.b2, 3);
        sViewsWithIds.put(R.id.ih, 4);
        sViewsWithIds.put(R.id.B1, 5);
        sViewsWithIds.put(R.id.r, 6);
        sViewsWithIds.put(R.id.oh, 7);
        sViewsWithIds.put(R.id.a2, 8);
        sViewsWithIds.put(R.id.Gh, 9);
        sViewsWithIds.put(R.id.Rq, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentCommunityOriginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is one slot for the root plus one for each of the ten mapped ids, so it must grow
        // with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCommunityOriginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means no observable field is watched. Slots are passed in parent-parameter order, not
        // slot order, so slot 6 comes first as appBarLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[8]
            , (androidx.compose.ui.platform.ComposeView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.evdavo.whitepeachplanet.view.PlantToolBarLayout) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (com.drake.statelayout.StateLayout) bindings[7]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        // Slot 0 is always the root, so the root of R.layout.b3 must be a ConstraintLayout or this
        // cast throws.
        this.rootLayout =  (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared, and then setRootTag stores this binding on the root so
        // DataBindingUtil can find it from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass as soon as the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit used, and it replaces the all-ones starting value.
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
        // Accepts any id and value, stores nothing, and returns true.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only clears the flags, which makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
